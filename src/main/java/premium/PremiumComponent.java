package premium;

/** Hilt's injector for PremiumFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface PremiumComponent {
}
