// Stand-in for Minecraft: codecs.
package net.minecraft.network.codec;

import java.util.function.Function;

/**
 * Only decode, encode and this one composite form exist here, while Minecraft's StreamCodec also
 * offers map and wider composite forms.
 */
public interface StreamCodec<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);

    static <B, C, T> StreamCodec<B, C> composite(StreamCodec<? super B, T> codec, Function<C, T> getter, Function<T, C> factory) {
        return new StreamCodec<>() {
            public C decode(B buffer) { return factory.apply(codec.decode(buffer)); }
            public void encode(B buffer, C value) { codec.encode(buffer, getter.apply(value)); }
        };
    }
}
