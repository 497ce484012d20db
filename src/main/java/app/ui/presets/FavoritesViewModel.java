package app.ui.presets;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.coroutines.FlowUtil;


import app.preset.db.PresetDaoImpl;
import app.preset.db.PresetQueryFunction;

import flows.MappedFlow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import repository.PresetRepository;

/**
 * ViewModel của màn hình Yêu thích, theo dõi bảng "preset" và giữ trạng thái danh sách.
 */
public final class FavoritesViewModel extends ViewModel {
    public final PresetRepository presetRepository;
    public final StateFlow presets;

    public FavoritesViewModel(PresetRepository presetRepository) {
        Intrinsics.checkNotNullParameter(presetRepository, "presetRepository");
        this.presetRepository = presetRepository;
        PresetDaoImpl presetDao = (PresetDaoImpl) presetRepository.presetDao;
        // The table names the query flow is tied to. A query that reads other tables needs them
        // listed here too.
        String[] tables = {"preset"};
        // The same DAO backs both the query and the database passed below.
        PresetQueryFunction query = new PresetQueryFunction(presetDao, 1);
        Flow presetFlow = FlowUtil.createFlow(presetDao.database, false, tables, query);
        // Trạng thái ban đầu là Loading cho đến khi luồng phát dữ liệu
        this.presets = FlowKt.stateIn(new MappedFlow(presetFlow, 3), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), LoadingState.INSTANCE);
    }
}
