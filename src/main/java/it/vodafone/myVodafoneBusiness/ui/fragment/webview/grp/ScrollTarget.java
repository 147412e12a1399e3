/*
 * A closed set of scroll destinations: a named anchor that carries its string, or one of the three
 * singletons Start, Top and Bottom, which are compared by identity.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.webview.grp;

public abstract class ScrollTarget {

    /**
     * The private constructor limits subclasses to the nested ones.
     */
    private ScrollTarget() {
    }

    public static final class Anchor extends ScrollTarget {
        private final String anchor;

        public Anchor(String anchor) {
            super();
            this.anchor = anchor;
        }

        public final String getAnchor() {
            return this.anchor;
        }
    }

    public static final class Start extends ScrollTarget {
        public static final Start INSTANCE = new Start();

        private Start() {
            super();
        }
    }

    public static final class Top extends ScrollTarget {
        public static final Top INSTANCE = new Top();

        private Top() {
            super();
        }
    }

    public static final class Bottom extends ScrollTarget {
        public static final Bottom INSTANCE = new Bottom();

        private Bottom() {
            super();
        }
    }
}
