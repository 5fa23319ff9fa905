/*
 * Builds a page header holding a drawer toggle, a title heading and optional action components.
 * Utility class names make the header stack vertically on narrow screens and switch to a row from
 * the md breakpoint. The static group helper wraps several components into one container, which
 * can be passed to the constructor as a single toolbar item.
 */
package de.renlalia.votianlt.pages.base.ui.component;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.Composite;
import com.vaadin.flow.component.applayout.DrawerToggle;
import com.vaadin.flow.component.html.Div;
import com.vaadin.flow.component.html.H1;
import com.vaadin.flow.component.html.Header;

/**
 * Content placed inside the toolbar placed at the top of views.
 */
public final class ViewToolbar extends Composite<Header> {

    /**
     * @param title title text shown in toolbar
     * @param components toolbar contents, such as buttons or component groups
     */
    public ViewToolbar(String title, Component... components) {
        // Classes prefixed with md: apply only from medium width upward, turning the column into a
        // vertically centered row.
        addClassNames("flex", "flex-col", "justify-between", "items-stretch", "gap-m", "md:flex-row", "md:items-center");

        DrawerToggle drawerToggle = new DrawerToggle();
        drawerToggle.addClassNames("m-0");

        H1 heading = new H1(title);
        heading.addClassNames("text-xl", "m-0", "font-light");

        Div titleGroup = new Div(drawerToggle, heading);
        titleGroup.addClassNames("flex", "items-center");
        getContent().add(titleGroup);

        // Aktionen
        if (components.length > 0) {
            // The action container is created only when components were given, so a toolbar
            // without actions holds just the title group.
            Div actionGroup = new Div(components);
            actionGroup.addClassNames("flex", "flex-col", "justify-between", "flex-grow", "gap-s", "md:flex-row");
            getContent().add(actionGroup);
        }
    }

    public static Component group(Component... components) {
        Div group = new Div(components);
        group.addClassNames("flex", "flex-col", "items-stretch", "gap-s", "md:flex-row", "md:items-center");

        return group;
    }
}
