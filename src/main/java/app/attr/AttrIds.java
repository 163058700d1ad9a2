/*
 * Holds ten fixed int tables exposed as static arrays, with the entries of each listed in
 * ascending numeric order.
 */
package app.attr;

public final class AttrIds
{
    /**
     * Any index into a table is a position, so inserting or reordering a value moves every later
     * entry; all ten tables keep the same ascending order.
     */
    public static final int[] attrGroupOne =
    {
        2130968842, 2130969153, 2130969154, 2130969351, 2130969352
    };

    public static final int[] attrGroupTwo =
    {
        2130968659, 2130969034, 2130969270, 2130969271, 2130969278, 2130969279, 2130969507, 2130969555, 2130969589
    };

    public static final int[] attrGroupThree =
    {
        2130969003, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969680
    };

    public static final int[] roundImageViewAttrs =
    {
        2130968673, 2130968674, 2130968846, 2130968855, 2130969340
    };

    public static final int[] attrGroupFive =
    {
        2130969335, 2130969371, 2130969372, 2130969373, 2130969374, 2130969505, 2130969593, 2130969594
    };

    public static final int[] roundProgressBarAttrs =
    {
        2130968841, 2130969212, 2130969367, 2130969369, 2130969370, 2130969508, 2130969579, 2130969587
    };

    /**
     * A one-entry table, so its only valid index is 0.
     */
    public static final int[] attrGroupSeven = {2130968671};

    public static final int[] titleViewAttrs =
    {
        2130969040, 2130969630, 2130969631
    };

    public static final int[] attrGroupNine =
    {
        2130968767, 2130968768, 2130968769, 2130969162, 2130969163
    };

    public static final int[] attrGroupTen =
    {
        2130969032, 2130969065, 2130969158, 2130969160, 2130969581, 2130969582, 2130969590, 2130969591, 2130969691
    };
}
