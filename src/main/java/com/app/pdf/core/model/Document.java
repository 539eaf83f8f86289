/*
 * An empty model type with no fields or methods.
 */
package com.app.pdf.core.model;

public class Document
{
}
