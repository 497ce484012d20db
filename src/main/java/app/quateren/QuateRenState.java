package app.quateren;

/** The fluid chooser's list state: LoadingState, then SuccessState with the list. */
public interface QuateRenState {
}
