/*
 * Tests NotificationHandler, which takes a model object's adapters off it while it is open.
 * Depending on its constructor flags it buffers the notifications and replays them to those
 * adapters on close, drops them, or passes them to an overridable notifyChanged. Each test
 * attaches a Recorder to a new Metadata, edits its header names, and checks what reached the
 * recorder and which adapters remain.
 */
package oracle.eclipse.tools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import oracle.eclipse.tools.rest.api.APIFactory;
import oracle.eclipse.tools.rest.api.Metadata;
import oracle.eclipse.tools.util.rest.api.APIUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.junit.BeforeClass;
import org.junit.Test;

public class NotificationHandlerTest {
	@BeforeClass
	public static void init() {
		APIUtil.initializeModel();
	}

	/**
	 * Keeps the new value of each non-touch notification in arrival order, so only real changes
	 * are recorded.
	 */
	static class Recorder extends AdapterImpl {
		final List<Object> values = new ArrayList<>();

		@Override
		public void notifyChanged(Notification msg) {
			if (!msg.isTouch()) {
				values.add(msg.getNewValue());
			}
		}
	}

	private final Metadata metadata = APIFactory.eINSTANCE.createMetadata();
	private final Recorder recorder = new Recorder();

	@Test
	public void buffersWhileOpenAndDispatchesOnClose() {
		metadata.eAdapters().add(recorder);
		try (NotificationHandler handler = new NotificationHandler(metadata)) {
			metadata.getHeaderNames().add("a");
			metadata.getHeaderNames().add("b");
			// While the handler is open the recorder is detached, so neither add reaches it.
			assertFalse(metadata.eAdapters().contains(recorder));
			assertTrue(recorder.values.isEmpty());
		}
		// Close puts back exactly the one adapter and replays the buffered values in edit order.
		assertEquals(1, metadata.eAdapters().size());
		assertEquals(List.of("a", "b"), recorder.values);

		// without adapters nothing is restored
		metadata.eAdapters().clear();
		// With no adapters at construction there is nothing to restore.
		new NotificationHandler(metadata).close();
		assertTrue(metadata.eAdapters().isEmpty());
	}

	@Test
	public void dropsWithoutBufferingOrHandsOverToSubclass() {
		metadata.eAdapters().add(recorder);
		List<Object> seen = new ArrayList<>();
		// The flag false turns buffering off, so "a" is never delivered, not even on close.
		try (NotificationHandler dropping = new NotificationHandler(metadata, false)) {
			metadata.getHeaderNames().add("a");
		}
		try (NotificationHandler handler = new NotificationHandler(metadata, false) {
			@Override
			protected void notifyChanged(Notification msg) {
				if (!msg.isTouch()) {
					seen.add(msg.getNewValue());
				}
			}
		}) {
			metadata.getHeaderNames().add("b");
		}
		assertTrue(recorder.values.isEmpty());
		assertEquals(List.of("b"), seen);
		assertEquals(List.of(recorder), metadata.eAdapters());
	}

	@Test
	public void startsOnlyWhenAsked() {
		metadata.eAdapters().add(recorder);
		// The last flag false leaves the handler unstarted, so "a" reaches the recorder at once.
		NotificationHandler handler = new NotificationHandler(metadata, true, false);
		metadata.getHeaderNames().add("a");
		assertEquals(List.of("a"), recorder.values);
		assertFalse(handler.isStarted());
		// start returns the handler and a second call is accepted; from here on "b" is held back.
		handler.start().start();
		metadata.getHeaderNames().add("b");
		assertEquals(List.of("a"), recorder.values);
		// Two closes still replay "b" once and restore one adapter.
		handler.close();
		handler.close();
		assertEquals(List.of("a", "b"), recorder.values);
		assertEquals(List.of(recorder), metadata.eAdapters());
	}
}
