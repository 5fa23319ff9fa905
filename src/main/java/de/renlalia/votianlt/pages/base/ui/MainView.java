package de.renlalia.votianlt.pages.base.ui;

import com.vaadin.flow.component.applayout.AppLayout;
import com.vaadin.flow.component.html.Span;
import com.vaadin.flow.router.Route;

import de.renlalia.votianlt.pages.base.ui.component.ViewToolbar;

/**
 * Startseite: die Seitenleiste zeigt den Namen des Programms, der Schalter der Toolbar öffnet und
 * schließt sie.
 */
@Route("")
public class MainView extends AppLayout {

    public MainView() {
        Span appName = new Span("Votianlt");
        appName.addClassNames("text-l", "font-semibold", "p-m");
        addToDrawer(appName);
        setContent(new ViewToolbar("Übersicht"));
    }
}
