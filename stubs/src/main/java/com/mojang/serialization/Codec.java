// Stand-in for Mojang's DataFixerUpper Codec: reads a value from its JSON form.
package com.mojang.serialization;

import java.util.function.Supplier;

import com.google.gson.JsonElement;

public interface Codec<A> {

    A decode(JsonElement json);

    /** A codec with no fields: whatever it reads, it gives back the supplied value. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return json -> value.get();
    }
}
