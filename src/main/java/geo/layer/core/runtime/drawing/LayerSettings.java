/*
 * Holds one layer's display settings (owner, priority, color, enabled and active flags, and a
 * free-form tag) as plain fields read and written through accessors. The owner comes from the
 * OwnedItem contract, and the setters store values as given, without any checks.
 */
package geo.layer.core.runtime.drawing;

import geo.layer.core.api.internal.common.ownership.OwnedItem;

public class LayerSettings implements OwnedItem {
    private Owner owner;
    private int frameIndex;
    private int priority;
    private Color2 color;
    private boolean enabled;
    private boolean active;
    private Object tag;

    /**
     * Defaults: a new layer is white, disabled but active, and at priority 0. The tag and owner
     * stay null until they are set.
     */
    public LayerSettings() {
        color = Color2.white();
        this.enabled = false;
        this.active = true;
        this.priority = 0;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public final int getPriority() {
        return priority;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    @Override
    public final Owner getOwner() {
        return owner;
    }

    public Color2 getColor() {
        return color;
    }

    public final void setOwner(Owner owner) {
        this.owner = owner;
    }
}
