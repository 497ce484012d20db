package app.fluid2;

/** Hilt's injector for FluidFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface FluidFragmentComponent {
}
