package di;

import app.data.NetworkStateHolder;
import remote.RemoteRepository;
import repository.PresetRepository;

/**
 * Each get builds a new instance. Indices 0 to 11 must stay in step with BindingHolder's fields
 * and the key order in SingletonComponent.a().
 */
public final class BindingProvider implements ob.c_2 {
    public final AppModuleComponent module;
    public final int index;

    public BindingProvider(AppModuleComponent appModuleComponent, int i) {
        this.module = appModuleComponent;
        this.index = i;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new p7.i_2((PresetRepository) this.module.presetRepoProvider.get());
            case 1:
                return new q7.q_2((PresetRepository) this.module.presetRepoProvider.get());
            case 2:
                return new r7.n_2((PresetRepository) this.module.presetRepoProvider.get());
            case 3:
                return new s7.g_2((PresetRepository) this.module.presetRepoProvider.get());
            case 4:
                return new t7.o_2((PresetRepository) this.module.presetRepoProvider.get());
            case 5:
                return new u7.l_2((PresetRepository) this.module.presetRepoProvider.get());
            case 6:
                return new g8.x_2((PresetRepository) this.module.presetRepoProvider.get());
            case 7:
                return new v7.e_2((PresetRepository) this.module.presetRepoProvider.get());
            case 8:
                // The only binding that does not take PresetRepository; it uses the network state
                // holder and the remote repository.
                return new j7.h_2((NetworkStateHolder) this.module.dataSourceProvider.get(), (RemoteRepository) this.module.remoteRepoProvider.get());
            case 9:
                return new a8.y_2((PresetRepository) this.module.presetRepoProvider.get());
            case 10:
                return new d8.k_2((PresetRepository) this.module.presetRepoProvider.get());
            case 11:
                return new f8.u_2((PresetRepository) this.module.presetRepoProvider.get());
            default:
                throw new AssertionError(this.index);
        }
    }
}
