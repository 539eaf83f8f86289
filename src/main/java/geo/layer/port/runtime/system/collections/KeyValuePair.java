/*
 * Holds a key and a value with no setters; the constructor takes the value second.
 */
package geo.layer.port.runtime.system.collections;

class KeyValuePair
{

    public KeyValuePair(Object key, Object value){
        this.value=value;
        this.key=key;
    }
    public Object getKey(){return key;}
    public Object getValue(){return value;}

    private Object value;
    private Object key;
}
