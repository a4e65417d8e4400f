// Stand-in for DataFixerUpper: never run.
package com.mojang.serialization;

public interface Codec<A> {}
