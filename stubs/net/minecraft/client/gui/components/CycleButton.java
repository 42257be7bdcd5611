// Stand-in for Minecraft 1.20.1's CycleButton (the host's): "Name: value", and a click moves to the next value.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    private final Component name;
    private final List<T> values;
    private final Function<T, Component> valueText;
    private final OnValueChange<T> onValueChange;
    private int index;

    private CycleButton(int x, int y, int width, int height, Component name, Builder<T> builder, OnValueChange<T> onValueChange) {
        super(x, y, width, height, name);
        this.name = name;
        this.values = builder.values;
        this.valueText = builder.valueText;
        this.onValueChange = onValueChange;
        this.index = Math.max(values.indexOf(builder.initial), 0);
        updateMessage();
    }

    private void updateMessage() {
        m_93666_(Component.m_237113_(name.getString() + ": ").m_7220_(valueText.apply(getValue())));
    }

    public T getValue() {
        return values.get(index);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // Each click steps forward in this stub, unlike Minecraft, where a click with shift held
        // steps back to the previous value.
        index = (index + 1) % values.size();
        updateMessage();
        onValueChange.onValueChange(this, getValue());
    }

    public static <T> Builder<T> m_168894_(Function<T, Component> valueText) {
        return new Builder<>(valueText);
    }

    public static Builder<Boolean> m_168916_(boolean initial) {
        return new Builder<Boolean>(value -> Component.m_237113_(value ? "ON" : "OFF"))
                .m_168961_(true, false).m_168948_(initial);
    }

    public static class Builder<T> {
        private final Function<T, Component> valueText;
        private List<T> values = List.of();
        private T initial;

        private Builder(Function<T, Component> valueText) {
            this.valueText = valueText;
        }

        @SafeVarargs
        public final Builder<T> m_168961_(T... values) {
            this.values = List.of(values);
            return this;
        }

        public Builder<T> m_168948_(T initial) {
            this.initial = initial;
            return this;
        }

        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component name, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, name, this, onValueChange);
        }
    }
}
