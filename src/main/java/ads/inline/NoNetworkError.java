package ads.inline;

public final class NoNetworkError extends EmptyAd {
    public NoNetworkError(String str) {
        super(str, 0);
    }
}
