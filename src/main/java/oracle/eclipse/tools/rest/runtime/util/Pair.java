package oracle.eclipse.tools.rest.runtime.util;

/**
 * An immutable pair of two elements.
 *
 * @param <E1> the type of the first element
 * @param <E2> the type of the second element
 */
public final class Pair<E1, E2> {
    private final E1 element1;
    private final E2 element2;

    /**
     * @param element1 the first element
     * @param element2 the second element
     */
    public Pair(E1 element1, E2 element2) {
        this.element1 = element1;
        this.element2 = element2;
    }

    /**
     * @return the first element
     */
    public E1 getElement1() {
        return element1;
    }

    /**
     * @return the second element
     */
    public E2 getElement2() {
        return element2;
    }
}
