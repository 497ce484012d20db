package di;

/**
 * One provider per index 0 to 11. The index alone decides what get builds, so each field name must
 * stay paired with its number.
 */
public final class BindingHolder implements kb.e_2, nb.a_2 {
    public final BindingProvider homeViewModelProvider;
    public final BindingProvider quateRenViewModelProvider;
    public final BindingProvider resourcesViewModelProvider;
    public final BindingProvider createdViewModelProvider;
    public final BindingProvider favoritesViewModelProvider;
    public final BindingProvider fluidViewModelProvider;
    public final BindingProvider presetViewModelProvider;
    public final BindingProvider fullscreenViewModelProvider;
    public final BindingProvider connectivityViewModelProvider;
    public final BindingProvider previewViewModelProvider;
    public final BindingProvider presetsViewModelProvider;
    public final BindingProvider themesViewModelProvider;

    public BindingHolder(AppModuleComponent appModuleComponent, ScopeComponent scopeComponent) {
        this.homeViewModelProvider = new BindingProvider(appModuleComponent, 0);
        this.quateRenViewModelProvider = new BindingProvider(appModuleComponent, 1);
        this.resourcesViewModelProvider = new BindingProvider(appModuleComponent, 2);
        this.createdViewModelProvider = new BindingProvider(appModuleComponent, 3);
        this.favoritesViewModelProvider = new BindingProvider(appModuleComponent, 4);
        this.fluidViewModelProvider = new BindingProvider(appModuleComponent, 5);
        this.presetViewModelProvider = new BindingProvider(appModuleComponent, 6);
        this.fullscreenViewModelProvider = new BindingProvider(appModuleComponent, 7);
        this.connectivityViewModelProvider = new BindingProvider(appModuleComponent, 8);
        this.previewViewModelProvider = new BindingProvider(appModuleComponent, 9);
        this.presetsViewModelProvider = new BindingProvider(appModuleComponent, 10);
        this.themesViewModelProvider = new BindingProvider(appModuleComponent, 11);
    }
}
