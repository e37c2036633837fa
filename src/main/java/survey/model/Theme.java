package survey.model;

import e.l.a.u;

/**
 * id is a primitive int, so it reads 0 until assigned.
 */
public class Theme {
    @u(name = "id")
    public int id;

    @u(name = "color_scheme")
    public ColorScheme colorScheme;
}
