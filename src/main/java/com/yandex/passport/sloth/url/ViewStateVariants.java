package com.yandex.passport.sloth.url;

/**
 * Four field-less instances that differ only by reference, so identity tells them apart.
 */
public final class ViewStateVariants extends command.Command {
    public static final ViewStateVariants FIRST = new ViewStateVariants();
    public static final ViewStateVariants SECOND = new ViewStateVariants();
    public static final ViewStateVariants THIRD = new ViewStateVariants();
    public static final ViewStateVariants FOURTH = new ViewStateVariants();
    /** The names the error URL handler gives the second and fourth. */
    public static final ViewStateVariants VariantB = SECOND;
    public static final ViewStateVariants VariantD = FOURTH;
}
