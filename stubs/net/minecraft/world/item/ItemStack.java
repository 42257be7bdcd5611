// Stand-in for Minecraft 1.20.1's ItemStack (the host's). The tag is plain text, and damage counts as a tag.
package net.minecraft.world.item;

import java.util.Objects;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    public String tag;
    public int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag;
        copy.damage = damage;
        return copy;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** Takes up to amount items off this stack into a new one. */
    public ItemStack split(int amount) {
        if (m_41619_()) return EMPTY;
        ItemStack part = m_41777_();
        part.count = Math.min(amount, m_41613_());
        count -= part.count;
        return part;
    }

    public int m_41741_() {
        return item == null ? 64 : item.maxStackSize;
    }

    /**
     * Unlike Minecraft, an Unbreakable tag does not make this false here.
     */
    public boolean m_41763_() {
        return item != null && item.maxDamage > 0;
    }

    public static boolean m_150942_(ItemStack first, ItemStack second) {
        return m_41656_(first, second) && Objects.equals(first.tag, second.tag) && first.damage == second.damage;
    }

    public static boolean m_41656_(ItemStack first, ItemStack second) {
        return first.item == second.item;
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : count + " " + item + (tag == null ? "" : tag) + (damage == 0 ? "" : " damage " + damage);
    }
}
