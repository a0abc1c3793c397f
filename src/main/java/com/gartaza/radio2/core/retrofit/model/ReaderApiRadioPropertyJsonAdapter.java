/*
 * Converts between JSON objects and ReaderApiRadioProperty values with Moshi, using one shared
 * String adapter for the artist, song and image fields. Reading matches names against a prebuilt
 * options list, skips unknown names, and records in a bit mask which of the three fields appeared.
 * When all three appear the public constructor is called directly. Otherwise a defaults-aware
 * constructor is looked up once by reflection, cached, and given the mask so that absent fields
 * take their declared defaults. Writing always emits all three names in a fixed order.
 */
package com.gartaza.radio2.core.retrofit.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class ReaderApiRadioPropertyJsonAdapter extends JsonAdapter<ReaderApiRadioProperty> {

    private volatile Constructor<ReaderApiRadioProperty> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public ReaderApiRadioPropertyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of these names fixes the indices selectName returns: 0 artist, 1 song, 2
        // image.
        JsonReader.Options selectOptions = JsonReader.Options.of("artist", "song", "image");
        Intrinsics.checkNotNullExpressionValue(selectOptions, "of(\"artist\", \"song\", \"image\")");
        this.options = selectOptions;
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "artist");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…    emptySet(), \"artist\")");
        this.stringAdapter = adapter;
    }

    @Override
    public ReaderApiRadioProperty fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All bits start set, and each field found clears its own bit (bit 0 artist, bit 1
            // song, bit 2 image), so a bit still set later means that field was absent.
            int mask = -1;
            String artist = null;
            String song = null;
            String image = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        artist = this.stringAdapter.fromJson(reader);
                        mask &= -2;
                    } else if (index == 1) {
                        song = this.stringAdapter.fromJson(reader);
                        mask &= -3;
                    } else if (index == 2) {
                        image = this.stringAdapter.fromJson(reader);
                        mask &= -5;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -8 is -1 with the low three bits cleared, meaning every field was read. With only
            // artist and song present the mask ends at -4, bit 2 stays set, and the reflective
            // path runs so image gets its default.
            if (mask == -8) {
                return new ReaderApiRadioProperty(artist, song, image);
            }
            Constructor<ReaderApiRadioProperty> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = ReaderApiRadioProperty.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ReaderApiRadioProperty::…his.constructorRef = it }");
            }
            ReaderApiRadioProperty newInstance = constructor.newInstance(artist, song, image, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            // Any failure, including reflection exceptions and IOException from the reader,
            // propagates unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ReaderApiRadioProperty readerApiRadioProperty) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException here; wrapping this adapter with nullSafe
        // handles nulls before this method is reached.
        Objects.requireNonNull(readerApiRadioProperty, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("artist");
        this.stringAdapter.toJson(writer, readerApiRadioProperty.getArtist());
        writer.name("song");
        this.stringAdapter.toJson(writer, readerApiRadioProperty.getSong());
        writer.name("image");
        this.stringAdapter.toJson(writer, readerApiRadioProperty.getImage());
        writer.endObject();
    }

    public String toString() {
        return "GeneratedJsonAdapter(ReaderApiRadioProperty)";
    }

    // Rethrows the checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is; the declared
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
