package app.base.choice;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Checks and collection helpers the injection code uses.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Returns the reference, or throws NullPointerException with the message formatted from
     * errorMessageTemplate and arg.
     */
    @NotNull
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object arg) {
        if (reference == null) {
            throw new NullPointerException(String.format(errorMessageTemplate, arg));
        }
        return reference;
    }

    /**
     * A LinkedHashMap sized so that expectedSize entries fit without a rehash.
     */
    @NotNull
    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int expectedSize) {
        return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f));
    }
}
