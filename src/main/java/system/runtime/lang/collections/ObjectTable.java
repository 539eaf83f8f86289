package system.runtime.lang.collections;

public class ObjectTable extends java.util.ArrayList<Object>
{
}
