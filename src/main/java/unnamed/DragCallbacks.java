/*
 * Forwards drag and preview events to a StateListener and to four replaceable hooks. Every
 * overridden event first passes getState() to the listener. The four drag events then run their
 * matching hook, while the four preview events stop after the listener.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DragCallbacks extends DragCallbackBase {
   public Function0<VoidResult> onDragStart;
   public Function0<VoidResult> onDragEnd;
   public Function0<VoidResult> onCancel;
   public Function0<VoidResult> onConfirm;

   public final StateListener callback;

   public DragCallbacks(DragHost host, StateListener callback) {
      super(host, false, false);
      this.callback = callback;

      // The hooks start as static methods returning VoidResult.INSTANCE, so an event that fires
      // before any setter is called only notifies the listener.
      this.onDragStart = DragCallbacks::defaultOnDragStart;
      this.onDragEnd = DragCallbacks::defaultOnDragEnd;
      this.onCancel = DragCallbacks::defaultOnCancel;
      this.onConfirm = DragCallbacks::defaultOnConfirm;
   }

   public static VoidResult defaultOnCancel() {
      return VoidResult.INSTANCE;
   }

   public static VoidResult defaultOnConfirm() {
      return VoidResult.INSTANCE;
   }

   public static VoidResult defaultOnDragEnd() {
      return VoidResult.INSTANCE;
   }

   public static VoidResult defaultOnDragStart() {
      return VoidResult.INSTANCE;
   }

   /**
    * The setters store the function as given. A null hook makes the matching event throw
    * NullPointerException, after the listener has already been called.
    */
   public final void setOnCancel(Function0<VoidResult> onCancel) {
      this.onCancel = onCancel;
   }

   public final void setOnConfirm(Function0<VoidResult> onConfirm) {
      this.onConfirm = onConfirm;
   }

   public final void setOnDragStart(Function0<VoidResult> onDragStart) {
      this.onDragStart = onDragStart;
   }

   public final void setOnDragEnd(Function0<VoidResult> onDragEnd) {
      this.onDragEnd = onDragEnd;
   }

   @Override
   public void cancelDrag() {
      // Calling the listener before the hook means it receives getState() as it stood before the
      // hook runs.
      callback.invoke(getState());
      onCancel.invoke();
   }

   @Override
   public void confirmDrag() {
      callback.invoke(getState());
      onConfirm.invoke();
   }

   @Override
   public void onPreviewStart(PreviewEvent preview) {
      callback.invoke(getState());
   }

   @Override
   public void onPreviewUpdate(PreviewEvent preview) {
      callback.invoke(getState());
   }

   @Override
   public void startDrag() {
      callback.invoke(getState());
      onDragStart.invoke();
   }

   @Override
   public void endDrag() {
      callback.invoke(getState());
      onDragEnd.invoke();
   }

   @Override
   public void onPreviewEnd(PreviewEvent preview) {
      callback.invoke(getState());
   }

   @Override
   public void onPreviewCancel(PreviewEvent preview) {
      callback.invoke(getState());
   }
}
