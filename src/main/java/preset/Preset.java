/*
 * Parcelable value for a wallpaper preset: id, name, custom fluid and image paths, a mutable
 * favourite flag and an optional PresetType. A preset can be built directly, built with defaults
 * chosen by a bit mask, or copied with a new favourite flag through withFavorite. writeToParcel
 * and CREATOR must keep the same field order, with typePreset written as a presence int followed
 * by its enum name.
 */
package preset;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class Preset implements Parcelable {
    public final int id;
    public final String name;
    public final String pathFluidCustom;
    public final String pathImageCustom;
    /**
     * The only mutable field. Because equals and hashCode include it, changing it on a preset held
     * in a hash set or map changes its hash.
     */
    public boolean isFavorite;
    public final PresetType typePreset;

    public static final Parcelable.Creator<Preset> CREATOR = new Parcelable.Creator<Preset>() {
        @Override
        public Preset createFromParcel(Parcel in) {
            // Reads in write order: id, name, fluid path, image path, then favourite as an int,
            // where any nonzero value means true. A presence int of 0 gives a null typePreset;
            // otherwise the enum name follows, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            return new Preset(in.readInt(), in.readString(), in.readString(), in.readString(), in.readInt() != 0,
                    in.readInt() == 0 ? null : PresetType.valueOf(in.readString()));
        }

        @Override
        public Preset[] newArray(int size) {
            return new Preset[size];
        }
    };


    /**
     * name and both paths must be non-null, or the checks throw NullPointerException. typePreset
     * may be null.
     */
    public Preset(int id, String name, String pathFluidCustom, String pathImageCustom,
            boolean isFavorite, PresetType typePreset) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(pathFluidCustom, "pathFluidCustom");
        Intrinsics.checkNotNullParameter(pathImageCustom, "pathImageCustom");
        this.id = id;
        this.name = name;
        this.pathFluidCustom = pathFluidCustom;
        this.pathImageCustom = pathImageCustom;
        this.isFavorite = isFavorite;
        this.typePreset = typePreset;
    }

    // Bits of mask select defaults: 4 = pathFluidCustom, 8 = pathImageCustom, 0x20 = typePreset
    public Preset(String name, String pathFluidCustom, String pathImageCustom, PresetType typePreset, int mask) {
        // id is always 0 and isFavorite false. Example: mask 0x24 sets bits 4 and 0x20, giving an
        // empty pathFluidCustom and typePreset ALL, while pathImageCustom is taken from the
        // argument.
        this(0, name, (mask & 4) != 0 ? "" : pathFluidCustom, (mask & 8) != 0 ? "" : pathImageCustom, false, (mask & 32)
                != 0 ? PresetType.ALL : typePreset);
    }

    /**
     * Copies every field but isFavorite into a new preset, so the original is left unchanged.
     */
    public static Preset withFavorite(Preset preset, boolean isFavorite) {
        int id = preset.id;
        String name = preset.name;
        String pathFluidCustom = preset.pathFluidCustom;
        String pathImageCustom = preset.pathImageCustom;
        PresetType typePreset = preset.typePreset;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(pathFluidCustom, "pathFluidCustom");
        Intrinsics.checkNotNullParameter(pathImageCustom, "pathImageCustom");
        return new Preset(id, name, pathFluidCustom, pathImageCustom, isFavorite, typePreset);
        }

        // Getters for the Kotlin callers that read the preset through them.
        public final String getName() {
            return this.name;
        }

        public final String getPathFluidCustom() {
            return this.pathFluidCustom;
        }

        public final PresetType getTypePreset() {
            return this.typePreset;
        }


        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Preset)) {
                return false;
            } else {
                Preset otherPreset = (Preset)other;
                if (this.id != otherPreset.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, otherPreset.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.pathFluidCustom, otherPreset.pathFluidCustom)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.pathImageCustom, otherPreset.pathImageCustom)) {
                    return false;
                } else if (this.isFavorite != otherPreset.isFavorite) {
                    return false;
                } else {
                    return this.typePreset == otherPreset.typePreset;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Accumulates with multiplier 31 over id, name, both paths and the favourite flag. A
            // null typePreset adds 0 in place of its hash.
            int result = Integer.hashCode(this.id) * 31;
            result = (result + this.name.hashCode()) * 31;
            result = (result + this.pathFluidCustom.hashCode()) * 31;
            result = (result + this.pathImageCustom.hashCode()) * 31;
            result = (result + Boolean.hashCode(this.isFavorite)) * 31;
            PresetType type = this.typePreset;
            return result + (type == null ? 0 : type.hashCode());
        }

        @Override
        public final String toString() {
            // The text starts with "PresetModel", not the class name.
            return "PresetModel(id=" + this.id
                    + ", name=" + this.name
                    + ", pathFluidCustom=" + this.pathFluidCustom
                    + ", pathImageCustom=" + this.pathImageCustom
                    + ", isFavorite=" + this.isFavorite
                    + ", typePreset=" + this.typePreset
                    + ")";
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "dest");
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.pathFluidCustom);
            dest.writeString(this.pathImageCustom);
            dest.writeInt(this.isFavorite ? 1 : 0);

            // A leading 1 or 0 marks whether an enum name follows, which is how CREATOR tells a
            // null typePreset apart.
            PresetType typePreset = this.typePreset;
            if (typePreset == null) {
                dest.writeInt(0);
            } else {
                dest.writeInt(1);
                dest.writeString(typePreset.name());
            }

        }
    }
