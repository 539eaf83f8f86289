package geo.layer.imaging.image.page;

/**
 * A segment of a page's content; the renderer keeps them as it reads the page.
 */
class Segment
{
}
