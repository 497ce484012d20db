package app.ui.presets;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.l1_2;

import settings.support.f_2;

import app.preset.db.PresetDaoImpl;
import db.PresetQueryCallable;

import flows.MappedFlow;

import repo.PresetRepository;

import zh.b1_2;
import zh.t0_2;

/**
 * ViewModel của màn hình Yêu thích, theo dõi bảng "preset" và giữ trạng thái danh sách.
 */
public final class FavoritesViewModel extends l1_2 {
    public final PresetRepository presetRepository;
    public final t0_2 presets;

    public FavoritesViewModel(PresetRepository presetRepository) {
        f_2.j(presetRepository, "presetRepository");
        this.presetRepository = presetRepository;
        PresetDaoImpl presetDao = (PresetDaoImpl) presetRepository.presetDao;
        // The table names the query flow is tied to. A query that reads other tables needs them
        // listed here too.
        String[] tables = {"preset"};
        // The same DAO backs both the query and the database passed below.
        PresetQueryCallable query = new PresetQueryCallable(presetDao, 1);
        d3.m_2 presetFlow = com.bumptech.glide.e_2.g(presetDao.database, tables, query);
        // Trạng thái ban đầu là Loading cho đến khi luồng phát dữ liệu
        t0_2 stateIn = com.facebook.appevents.n_2.Y(new MappedFlow(presetFlow, 3), e1_2.f(this), b1_2.a(5000L, 2), LoadingState.INSTANCE);
        this.presets = stateIn;
    }
}
