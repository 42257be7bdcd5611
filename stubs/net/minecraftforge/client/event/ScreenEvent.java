// Stand-in for Forge's ScreenEvent (the host's): the input events posted before the open screen gets them.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public abstract static class MouseInput extends ScreenEvent {
        private final double mouseX;
        private final double mouseY;

        protected MouseInput(Screen screen, double mouseX, double mouseY) {
            super(screen);
            this.mouseX = mouseX;
            this.mouseY = mouseY;
        }

        public double getMouseX() {
            return mouseX;
        }

        public double getMouseY() {
            return mouseY;
        }
    }

    public abstract static class MouseButtonPressed extends MouseInput {
        private final int button;

        protected MouseButtonPressed(Screen screen, double mouseX, double mouseY, int button) {
            super(screen, mouseX, mouseY);
            this.button = button;
        }

        public int getButton() {
            return button;
        }

        public static class Pre extends MouseButtonPressed {
            public Pre(Screen screen, double mouseX, double mouseY, int button) {
                super(screen, mouseX, mouseY, button);
            }
        }
    }

    public abstract static class MouseButtonReleased extends MouseInput {
        private final int button;

        protected MouseButtonReleased(Screen screen, double mouseX, double mouseY, int button) {
            super(screen, mouseX, mouseY);
            this.button = button;
        }

        public int getButton() {
            return button;
        }

        public static class Pre extends MouseButtonReleased {
            public Pre(Screen screen, double mouseX, double mouseY, int button) {
                super(screen, mouseX, mouseY, button);
            }
        }
    }

    public abstract static class MouseDragged extends MouseInput {
        private final int mouseButton;

        protected MouseDragged(Screen screen, double mouseX, double mouseY, int mouseButton) {
            super(screen, mouseX, mouseY);
            this.mouseButton = mouseButton;
        }

        public int getMouseButton() {
            return mouseButton;
        }

        public static class Pre extends MouseDragged {
            /**
             * The drag distances are dropped here, while Forge's event keeps them for getDragX and
             * getDragY.
             */
            public Pre(Screen screen, double mouseX, double mouseY, int mouseButton, double dragX, double dragY) {
                super(screen, mouseX, mouseY, mouseButton);
            }
        }
    }

    public abstract static class MouseScrolled extends MouseInput {
        private final double scrollDelta;

        protected MouseScrolled(Screen screen, double mouseX, double mouseY, double scrollDelta) {
            super(screen, mouseX, mouseY);
            this.scrollDelta = scrollDelta;
        }

        public double getScrollDelta() {
            return scrollDelta;
        }

        public static class Pre extends MouseScrolled {
            public Pre(Screen screen, double mouseX, double mouseY, double scrollDelta) {
                super(screen, mouseX, mouseY, scrollDelta);
            }
        }
    }

    public abstract static class KeyPressed extends ScreenEvent {
        private final int keyCode;
        private final int scanCode;

        protected KeyPressed(Screen screen, int keyCode, int scanCode) {
            super(screen);
            this.keyCode = keyCode;
            this.scanCode = scanCode;
        }

        public int getKeyCode() {
            return keyCode;
        }

        public int getScanCode() {
            return scanCode;
        }

        public static class Pre extends KeyPressed {
            /**
             * The modifiers argument is ignored here; Forge's event keeps it and returns it from
             * getModifiers.
             */
            public Pre(Screen screen, int keyCode, int scanCode, int modifiers) {
                super(screen, keyCode, scanCode);
            }
        }
    }
}
