/*
 * Stand-in for the EJS runtime library's simulation base: it joins model and view, runs their
 * life cycle, keeps the description pages and takes the view's actions. Nothing plays in time
 * here (autoplay is off and no control plays), and no translation ships.
 */
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  protected TranslatorUtil translatorUtil;
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private final List<Page> pages = new ArrayList<Page>();

  /** A description page: its menu title, resource path and window size. */
  public record Page(String title, String path, int width, int height) {
  }

  // The library path, EJS flag, codebase, rate, steps and autoplay serve playing in time and the
  // EJS editor, neither of which runs here: they are accepted and not used.
  public static void setPathToLibrary(String path) {
  }

  public void setUnderEjs(boolean underEjs) {
  }

  public void setCodebase(URL codebase) {
  }

  public void setFPS(int fps) {
  }

  public void setStepsPerDisplay(int steps) {
  }

  public void setAutoplay(boolean autoplay) {
  }

  public void setModel(Model model) {
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() {
    return view;
  }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** Sets the view's translated texts; the subclass sets each element's, then calls this. */
  protected void setViewLocale() {
  }

  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }

  /** The arguments a generated model passes on: those it uses it has read itself. */
  public void processArguments(String[] args) {
  }

  public void initEmersion() {
  }

  public boolean isPlaying() {
    return false;
  }

  public boolean isPaused() {
    return !isPlaying();
  }

  public void reset() {
    model._resetModel();
    view.reset();
    initialize();
  }

  public void initialize() {
    model._initializeModel();
    model._resetSolvers();
    model._updateModel();
    view.update();
  }

  public void addDescriptionPage(String title, String path, int width, int height) {
    pages.add(new Page(title, path, width, height));
  }

  public List<Page> getDescriptionPages() {
    return pages;
  }

  /** The view changed a variable: the model takes it. */
  public void apply(String variable) {
    view.read(variable);
  }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }
}
