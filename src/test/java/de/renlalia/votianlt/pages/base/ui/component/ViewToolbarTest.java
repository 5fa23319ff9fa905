/*
 * Checks the layout ViewToolbar builds. Its content holds a title group with the drawer toggle and
 * the heading, and gets a second group only when actions are passed. MainView uses such a toolbar
 * as its content.
 */
package de.renlalia.votianlt.pages.base.ui.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.vaadin.flow.component.Component;
import com.vaadin.flow.component.applayout.DrawerToggle;
import com.vaadin.flow.component.button.Button;
import com.vaadin.flow.component.html.H1;

import de.renlalia.votianlt.pages.base.ui.MainView;

import java.util.List;

import org.junit.jupiter.api.Test;

class ViewToolbarTest {

    /**
     * Collects the direct children in order, so that tests can index them.
     */
    private static List<Component> children(Component component) {
        return component.getChildren().toList();
    }

    @Test
    void startPageShowsTheToolbar() {
        ViewToolbar toolbar = assertInstanceOf(ViewToolbar.class, new MainView().getContent());

        // The first child of the toolbar content is the title group, with the DrawerToggle first
        // and then an H1 that holds the title.
        List<Component> titleGroup = children(children(toolbar.getContent()).get(0));
        assertInstanceOf(DrawerToggle.class, titleGroup.get(0));
        assertEquals("Übersicht", assertInstanceOf(H1.class, titleGroup.get(1)).getText());
    }

    @Test
    void actionsGetAGroupBesideTheTitle() {
        Button save = new Button("Speichern");

        // Without actions the content has only the title group; with one action, a second group
        // holds exactly that button.
        assertEquals(1, children(new ViewToolbar("Aufträge").getContent()).size());
        List<Component> groups = children(new ViewToolbar("Aufträge", save).getContent());
        assertEquals(2, groups.size());
        assertEquals(List.of(save), children(groups.get(1)));
    }

    @Test
    void groupWrapsItsComponents() {
        Button first = new Button("A");
        Button second = new Button("B");

        assertEquals(List.of(first, second), children(ViewToolbar.group(first, second)));
    }
}
