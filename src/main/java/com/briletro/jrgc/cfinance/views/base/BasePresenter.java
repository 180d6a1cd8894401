/*
 * Base presenter that holds the attached view, a DataSource, and two schedulers: requests
 * subscribe on the io one and results are observed on the main one. attachView must come before
 * getParams or any view access. Subscriptions registered through addDisposable are disposed in
 * detachView, which also drops the view.
 */
package com.briletro.jrgc.cfinance.views.base;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.briletro.jrgc.cfinance.data.DataSource;

import java.util.HashMap;
import java.util.Map;

public class BasePresenter<T extends BaseView> implements Presenter<T> {

  protected DataSource dataManager;
  private T view;
  //观察结果的调度器（主线程）
  protected Scheduler mainScheduler;

  //订阅请求的调度器（io）
  protected Scheduler ioScheduler;

  /**
   * clear() disposes the current subscriptions but leaves the container usable, so the presenter
   * can be attached and used again.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  public BasePresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
    this.dataManager = dataManager;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
  }

  @Override
  public void attachView(T view) {
    this.view = view;
  }

  @Override
  public void detachView() {
    // Disposing first stops pending results from reaching a view that is about to be released.
    disposables.clear();
    view = null;
  }

  /**
   * Builds a new map with token and uid read from the view on each call, so it needs an attached
   * view.
   */
  @Override public Map<String, String> getParams() {
    Map<String, String> map = new HashMap<>();
    map.put("token", getView().getToken());
    map.put("uid", getView().getUid());
    return map;
  }

  public T getView() {
    return view;
  }

  public void checkViewAttached() {
    // Gives a clear error when a view is needed but attachView was never called or detachView has
    // already run.
    if (!isViewAttached()) throw new ViewNotAttachedException();
  }

  public boolean isViewAttached() {
    return view != null;
  }

  protected void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  public static class ViewNotAttachedException extends RuntimeException {
    public ViewNotAttachedException() {
      super("Please call Presenter.attachView(MvpView) before" + " requesting data to the Presenter");
    }
  }
}
