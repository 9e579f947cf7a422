/*
 * Delivers a finished JSON request to the callback that made it: kind 1 calls
 * MultiHandler.showResults, 0 calls MultiPurposeHandler.handleFloridaResult, and any other value
 * calls handleNewYorkResult, each with the failed flag and payload.
 */
package app.ui.actions;

import okhttp3.Callback;

import app.render.MultiPurposeHandler;

import app.dispatch2.MultiHandler;

import com.google.gson.JsonObject;

public final class JsonCallTask implements Runnable {
  public final int kind;

  public JsonCallTask(Callback target, boolean failed, JsonObject payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.failed = failed;
    this.payload = payload;
  }

  public final boolean failed;
  public final Callback target;

  public final JsonObject payload;

  @Override
    public final void run() {
    // kind selects which handler method receives the result
    switch (this.kind) {
        // target is cast according to kind, so a kind that does not match the callback's real
        // class throws ClassCastException.
        case 1:
            ((MultiHandler) this.target).showResults(this.failed, this.payload);
            return;
        default:
            ((MultiPurposeHandler) this.target).handleNewYorkResult(this.failed, this.payload);
            return;
        case 0:
            ((MultiPurposeHandler) this.target).handleFloridaResult(this.failed, this.payload);
    }
  }
}
