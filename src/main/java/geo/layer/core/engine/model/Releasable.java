package geo.layer.core.engine.model;

public class Releasable extends Entity
{
}
