/*
 * Builds the Hilt application component straight from ApplicationComponentManager and tests the
 * preset repository it provides. Each component call makes a new graph and so a new database
 * object over the same storage. The first test closes one database before opening another, to
 * check that seeding happens only once. The second test saves a custom preset and follows its
 * favourite flag into FavoritesViewModel's state.
 */
package repository

import adapters.PresetUpdateAdapter
import app.ui.presets.FavoritesViewModel
import app.ui.presets.SuccessState
import com.jaltarex.livewallpapers.data.AppDatabase
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import di.AppModuleComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preset.Preset
import preset.PresetType
import preset.copy

@RunWith(RobolectricTestRunner::class)
class PresetRepositoryTest {
    /** The application component as InjectedApplication builds it. */
    private fun component() = ApplicationComponentManager(PresetUpdateAdapter(RuntimeEnvironment.getApplication(), 7))
        .generatedComponent() as AppModuleComponent

    @Test
    fun firstOpenSeedsTheShippedPresetsOnce() = runBlocking {
        val first = component()
        // The cast requires the provided repository to be PresetRepository itself.
        val seeded = (first.presetRepoProvider.get() as PresetRepository).getPresets()
        assertEquals(
            setOf("Galaxy" to PresetType.ALL, "Aurora" to PresetType.TRENDING, "Sunset" to PresetType.TRENDING,
                "Lava Flow" to PresetType.NEW, "Deep Ocean" to PresetType.FEATURE, "Neon Dream" to PresetType.VIP),
            seeded.map { it.name to it.typePreset }.toSet()
        )
        (first.databaseProvider.get() as AppDatabase).close()

        // If seeding added rows again, this list would be longer than seeded.
        val reopened = (component().presetRepoProvider.get() as PresetRepository).getPresets()
        assertEquals(seeded, reopened)
    }

    @Test
    fun customPresetReadsBackByIdAndTypeAndFavouriteFlagReachesFavourites() = runBlocking {
        val repository = component().presetRepoProvider.get() as PresetRepository
        // update returns the new row id, narrowed by toInt for getPreset.
        val id = repository.update(Preset("Custom 1", "/files/Custom 1.txt", "/files/Custom 1.png", PresetType.CUSTOM, 17)).toInt()

        val saved = repository.getPreset(id)
        assertEquals(Preset(id, "Custom 1", "/files/Custom 1.txt", "/files/Custom 1.png", false, PresetType.CUSTOM), saved)
        // first takes the flow's current list, which must hold only the new preset.
        assertEquals(listOf(saved), repository.presetsByType(PresetType.CUSTOM).first())

        // The view model's scope runs on Main; here Main runs its work where it is resumed.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Created after setMain so work it starts runs on the unconfined dispatcher.
        val favourites = FavoritesViewModel(repository).presets
        repository.updatePreset(saved.copy(isFavorite = true))
        // The predicate skips states emitted before the update lands, such as a SuccessState with
        // no favourites; the timeout fails the test instead of hanging.
        val shown = withTimeout(10_000) { favourites.first { it is SuccessState && it.favoritePresets.isNotEmpty() } }
        assertEquals(listOf(saved.copy(isFavorite = true)), (shown as SuccessState).favoritePresets)
    }

    @After
    fun resetMain() = Dispatchers.resetMain()
}
