package com.solvalio.android.pdf.shapes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.shapes.Shape;

import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * Runs a ShapeModel on one background thread. Callers queue work through synchronized methods, and
 * each task runs outside the lock.
 */
public class ShapeProcessor {

	private Worker worker = new Worker();

	/**
	 * Queues the polygons for the worker thread and starts it.
	 *
	 * Calling awaitQuadrilaterals installs any pending add and move operations
	 * before the quadrilaterals are returned.
	 */
	public ShapeProcessor(List<Polygon> polygons) {
		worker.queueSetPolygons(polygons);
		worker.start();
	}

	public Collection<PointF[]> getQuadrilaterals() {
		return worker.awaitQuadrilaterals();
	}

	public void transform(Matrix matrix) {
		worker.queueTransform(matrix);
	}

	/**
	 * Queues a move of the selected point to the given position.
	 */
	public void moveBy(PointF point) {
		worker.queueMove(point);
	}

	/**
	 * Returns the selection shape last fetched by the worker thread.
	 */
	public Shape getSelectionShape() {
		return worker.getSelectionShape();
	}

	public void addPoint(PointF point) {
		worker.queueAdd(point);
	}

	/**
	 * This is non-blocking so that it can be polled for. This should be used
	 * to get around some potential blocking scenarios.
	 */
	public boolean isReady() {
		return worker.isResultReady();
	}

	public void requestSelectionShape() {
		worker.queueSelectionShape();
	}

	public void requestQuadrilaterals() {
		worker.queueQuadrilaterals();
	}

	public Collection<PointF[]> takeQuadrilaterals() {
		return worker.takeQuadrilaterals();
	}
 
	interface Task {
		void execute();
    }

	class Worker extends Thread {

		class TransformTask implements Task {

			Matrix matrix;

			TransformTask(Matrix matrix) {
				this.matrix = matrix;
			}

			@Override
			public void execute() {
				processor.applyMatrix(matrix);
			}
		}

		class MovePointTask implements Task {

			PointF point;

			MovePointTask(PointF point) {
				this.point = point;
			}

			@Override
			public void execute() {
				processor.moveVertex(point);
				dirty = true;
			}
		}

		class AddPointTask implements Task {
			PointF point;
			AddPointTask(PointF point) {
				this.point = point;
			}
			@Override
			public void execute() {
				processor.insertVertex(point);
				dirty = true;
			}
		}

		class FetchQuadrilateralsTask implements Task {
			@Override
			public void execute() {
				Vector<PointF[]> localQuads = processor.getQuadrilaterals();
				// Computed outside the lock, then published together with resultReady so
				// isResultReady pollers see complete data.
				synchronized (Worker.this) {
					quadrilaterals = localQuads;
					resultReady = true;
					dirty = false;
				}
			}
		}

		class FetchSelectionShapeTask implements Task {
			@Override
			public void execute() {
				Shape localShape = processor.getSelectionShape();
				synchronized (Worker.this) {
					selectionShape = localShape;
				}

			}
		}

		/**
		 * A task that sets the polygons used. This should only be queued once
		 * in the lifetime of the instance.
		 */
		class SetPolygonsTask implements Task {
			List<Polygon> polygons;
			SetPolygonsTask(List<Polygon> polygons) {
				this.polygons = polygons;
			}
			@Override
			public void execute() {
				processor = new ShapeModel(polygons, 0);
			}
		}

		private ShapeModel processor;
		private Collection<PointF[]> quadrilaterals;
		private Shape selectionShape;

		// Dirty indicates weather or not the processor has changed since the last
		// shape request or geometric data request. If the processor has changed
		// it most likely means that one of the vertices have been moved.
		private boolean dirty = true;

		private Task currentTask, queuedTask, pendingTask;
		private PointF addPoint, movePoint;
		private Matrix pendingMatrix;

		/**
		 * Set to true when the worker thread requests more work and there isn't anything to do.
		 */
		private boolean ready;

		/**
		 * Set to true when fetched quadrilaterals are ready to be taken.
		 */
		private boolean resultReady;

		/**
		 * Set after a move was dequeued so that a pending request runs before
		 * the next move.
		 */
		private boolean movePending;

		/**
		 * Priority is: set-polygons, matrix, add, pending fetch, move. After a move, a pending
		 * fetch runs before the next move, so steady moves cannot starve it.
		 */
		private void dequeueTask() {
			if (queuedTask != null) {
				currentTask = queuedTask;
				queuedTask = null;
				return;
			}

			if (pendingMatrix != null) {
				// The matrix is applied directly while the worker lock is held, so this round runs
				// no task.
				processor.applyMatrix(pendingMatrix);
				pendingMatrix = null;
				dirty = true;
				return;
            }

			if (addPoint != null) {
				currentTask = new AddPointTask(addPoint);
				addPoint = null;
				return;
			}

			// A pending fetch waits behind a queued move unless a move has just run.
			if (movePending || movePoint == null) {
				// We only get here when there isn't a pending add and either
				// no pending move or a move has just been dequeued
				if (pendingTask != null) {
					currentTask = pendingTask;
					pendingTask = null;
					movePending = false;
					return;
				}
			}

			if (movePoint != null) {
				currentTask = new MovePointTask(movePoint);
				movePoint = null;
				movePending = true;
			}
		}

		/**
		 * Work is only available once the model exists or its creation is queued.
		 */
		private boolean hasWork() {
			// Until the model exists, only the queued set-polygons task counts as work.
			return (queuedTask != null || processor != null)
				&& (queuedTask != null || addPoint != null || movePoint != null
				|| pendingTask != null || pendingMatrix != null);
		}

		public synchronized Shape getSelectionShape() {
			return selectionShape;
		}

		public synchronized void queueTransform(Matrix matrix) {
			// Notifies so that an idle worker picks up the matrix.
			pendingMatrix = matrix;
			notify();
        }

		public synchronized void queueMove(PointF point) {
			// Each kind has one slot: a newer point replaces a move that has not yet been taken.
			movePoint = point;
			notify();
		}

		public synchronized void queueSetPolygons(List<Polygon> polygons) {
			queuedTask = new SetPolygonsTask(polygons);
			notify();
		}

		public synchronized Collection<PointF[]> takeQuadrilaterals() {
			// Clears the flag; another fetch must be queued before it is set again.
			resultReady = false;
			return quadrilaterals;
		}

		public synchronized void queueAdd(PointF point) {
			addPoint = point;
			notify();
		}

		/**
		 * Check to see if the pending result is ready to be gotten.
		 * If the order is queue.*{@link #takeQuadrilaterals()} then this call is safe
		 * for the calling thread to poll on to know when the result is complete.
		 */
		public synchronized boolean isResultReady() {
			return resultReady;
		}

		/**
		 * The calling thread must take the result with getSelectionShape.
		 */
		public synchronized void queueSelectionShape() {
			pendingTask = new FetchSelectionShapeTask();
			notify();
		}

		public synchronized void queueQuadrilaterals() {
			pendingTask = new FetchQuadrilateralsTask();
			notify();
		}

		/**
		 * Blocks until the worker is idle. Leftover transform, add and move operations then run on the
		 * caller's thread under the lock, and the quadrilaterals are recomputed only when dirty.
		 * Interrupts are ignored.
		 */
		public synchronized Collection<PointF[]> awaitQuadrilaterals() {
			while (!ready) {
				try {
					wait();
                } catch (InterruptedException e) {}
            }

			if (pendingMatrix != null) {
				processor.applyMatrix(pendingMatrix);
				pendingMatrix = null;
				dirty = true;
			}

			if (addPoint != null) {
				processor.insertVertex(addPoint);
				addPoint = null;
				dirty = true;
			}

			if (movePoint != null) {
				processor.moveVertex(movePoint);
				movePoint = null;
				dirty = true;
			}

			if (dirty) {
				quadrilaterals = processor.getQuadrilaterals();
				dirty = false;
			}

			movePending = false;
			currentTask = null;
			resultReady = false;

			return quadrilaterals;
		}

		@Override
		public void run() {
			while (true) {
				Task prestart;
				synchronized (this) {
					while (!hasWork()) {
						try {
							// Sets ready and notifies before waiting, which wakes
							// awaitQuadrilaterals once the queue is empty.
							ready = true;
							notify();
							wait();
						} catch (InterruptedException e) {}
						ready = false;
					}
					dequeueTask();
					prestart = currentTask;
					currentTask = null;
				}

				// Runs without the lock so queue calls don't block during model work. Tasks that
				// publish results take the lock themselves.
				if (prestart != null)
					prestart.execute();
			}
		}
	}
}
