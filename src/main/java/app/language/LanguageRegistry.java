/*
 * Builds a fixed, ordered list of 34 languages once, in a static initializer. Each Language
 * combines an English country label, the native language name, a flag drawable and a locale code.
 * The class is abstract and holds only static state, and callers read the languages field
 * directly.
 */
package app.language;

import kotlin.collections.CollectionsKt;

import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.List;

public abstract class LanguageRegistry {
    /**
     * Positions follow the declaration order below, with es at index 0 and ug at index 33.
     */
    public static final List<Language> languages;

    static {
        // Locale codes are bare language codes with no region part; fil, further down, is the only
        // three-letter code.
        final Language language = new Language(R.drawable.flag_spain, "Spain", "Español", "es");
        final Language language2 = new Language(R.drawable.flag_united_kingdom, "United Kingdom", "English", "en");
        final Language language3 = new Language(R.drawable.flag_indonesia, "Indonesia", "Bahasa Indonesia", "id");
        final Language language4 = new Language(R.drawable.flag_portugal, "Portugal", "Português", "pt");
        // Arabic appears under the United Arab Emirates flag, and Urdu under Pakistan further
        // down. Both native names are right-to-left text, so showing nameLocale involves
        // right-to-left strings for these entries.
        final Language language5 = new Language(R.drawable.flag_united_arab_emirates, "United Arab Emirates", "العربية", "ar");
        final Language language6 = new Language(R.drawable.flag_france, "France", "Français", "fr");
        final Language language7 = new Language(R.drawable.flag_russia, "Russia", "Русский", "ru");
        final Language language8 = new Language(R.drawable.flag_thailand, "Thailand", "ภาษาไทย", "th");
        final Language language9 = new Language(R.drawable.flag_myanmar, "Myanmar", "မြန်မာ", "my");
        final Language language10 = new Language(R.drawable.flag_turkey, "Turkey", "Türkçe", "tr");
        // The India label and flag are shared by four entries (hi, mr, te, ta), and the China
        // label and flag by zh and ug. Name and flagResId therefore do not identify a language on
        // their own, while locale differs for every entry.
        final Language language11 = new Language(R.drawable.flag_india, "India", "हिन्दी", "hi");
        final Language language12 = new Language(R.drawable.flag_malaysia, "Malaysia", "Bahasa Malaysia", "ms");
        final Language language13 = new Language(R.drawable.flag_germany, "Germany", "Deutsch", "de");
        final Language language14 = new Language(R.drawable.flag_italia, "Italia", "Italiano", "it");
        final Language language15 = new Language(R.drawable.flag_china, "China", "中文", "zh");
        final Language language16 = new Language(R.drawable.flag_japan, "Japan", "日本語", "ja");
        final Language language17 = new Language(R.drawable.flag_bangladesh, "Bangladesh", "বাংলা", "bn");
        final Language language18 = new Language(R.drawable.flag_ukraine, "Ukraine", "Українська", "uk");
        final Language language19 = new Language(R.drawable.flag_korea, "Korea", "한국어", "ko");
        final Language language20 = new Language(R.drawable.flag_netherlands, "Netherlands", "Nederlands", "nl");
        final Language language21 = new Language(R.drawable.flag_poland, "Poland", "Polski", "pl");
        final Language language22 = new Language(R.drawable.flag_sweden, "Sweden", "Svenska", "sv");
        final Language language23 = new Language(R.drawable.flag_denmark, "Denmark", "Dansk", "da");
        final Language language24 = new Language(R.drawable.flag_vietnam, "Vietnam", "Tiếng Việt", "vi");
        final Language language25 = new Language(R.drawable.flag_philippines, "Philippines", "Filipino", "fil");
        final Language language26 = new Language(R.drawable.flag_finland, "Finland", "Suomi", "fi");
        // This entry has the same name and flag as the Hindi entry, but Language.equals still
        // tells the two apart because nameLocale and locale differ.
        final Language language27 = new Language(R.drawable.flag_india, "India", "मराठी", "mr");
        final Language language28 = new Language(R.drawable.flag_india, "India", "తెలుగు", "te");
        final Language language29 = new Language(R.drawable.flag_india, "India", "தமிழ்", "ta");
        final Language language30 = new Language(R.drawable.flag_czech_republic, "Czech Republic", "Čeština", "cs");
        final Language language31 = new Language(R.drawable.flag_croatia, "Croatia", "Hrvatski", "hr");
        final Language language32 = new Language(R.drawable.flag_kenya, "Kenya", "Kiswahili", "sw");
        final Language language33 = new Language(R.drawable.flag_pakistan, "Pakistan", "اردو", "ur");
        final Language language34 = new Language(R.drawable.flag_china, "China", "ئۇيغۇرچە", "ug");
        // listOf keeps the array's order. A new language must be created above and also appended
        // to this array, or it will not appear in the list.
        languages = CollectionsKt.listOf(new Language[] { language, language2, language3, language4, language5, language6, language7, language8, language9, language10, language11, language12, language13, language14, language15, language16, language17, language18, language19, language20, language21, language22, language23, language24, language25, language26, language27, language28, language29, language30, language31, language32, language33, language34 });
    }
}
