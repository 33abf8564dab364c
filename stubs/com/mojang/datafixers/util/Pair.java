// Stands in for Pair of Mojang's DataFixerUpper, which Maven Central does not serve.
package com.mojang.datafixers.util;

public record Pair<F, S>(F first, S second) {
	public F getFirst() {
		return first;
	}

	public S getSecond() {
		return second;
	}
}
