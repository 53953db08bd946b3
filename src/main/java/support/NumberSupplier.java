package support;

/** Gives a number each time it is asked (the script's number-returning built-ins read one per call). */
public interface NumberSupplier {
    long get();
}
