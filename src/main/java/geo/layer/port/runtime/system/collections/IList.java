/*
 * Index-based list contract over Object elements in which add returns an int. The default indexOf2
 * forwards to add, so calling it inserts the value. The static cultureCharHash lowercases one char
 * using the culture and returns the resulting char code.
 */
package geo.layer.port.runtime.system.collections;

import geo.layer.port.runtime.system.globalization.CultureHolder;

public   interface IList extends ListContract
{
    public    Object get(int index);

    public    int add(Object value);

    /**
     * Add under another name.
     */
    public    default int indexOf2(Object value) { return add(value); }

    /**
     * Char.ToLower in the culture, the per-character step of CultureHashCodeProvider.
     */
    public    static int cultureCharHash(char c, CultureHolder culture) { return String.valueOf(c).toLowerCase(culture.getCulture()).charAt(0); }

    public    void removeAt(int index);

    public    void clear();

    public    boolean contains(Object value);

    public    void insert2(int index, Object value);

    public    void set(int index, Object value);

    public boolean isReadOnly();

    public    void remove2(Object value);
}
