package app.ui.presets;

/** The favourites list state: LoadingState, then SuccessState with the favourite presets. */
public interface FavoritesState {
}
