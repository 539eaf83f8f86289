package app.pdf.core.runtime.port.system;

public class NodeException extends RuntimeException
{
}
