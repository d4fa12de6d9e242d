/*
 * Checks the order of state events and callbacks a ThreadHandler produces for a task that succeeds
 * and for one that throws.
 */
package com.android.zcomponent.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.android.zcomponent.thread.ThreadHandler.State;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

public class ThreadHandlerTest {

    private static List<State> run(ThreadHandler<String> handler) {
        List<State> states = new CopyOnWriteArrayList<>();
        // The listener is attached before start so that the first event, Prepare, is not missed.
        handler.getStateChangeEvent().addEventHandler((sender, args) -> states.add(args.newState()));
        handler.start();
        handler.synchronizer().sync();
        return states;
    }

    @Test
    public void statesFollowTheTaskAndItsException() throws Exception {
        List<String> done = new CopyOnWriteArrayList<>();
        ThreadHandler<String> ok = new ThreadHandler<>("job", h -> done.add("ran " + h.context()),
                h -> done.add("complete"), h -> done.add("error"));
        List<State> states = run(ok);
        Thread.sleep(50);
        assertEquals(List.of(State.Prepare, State.Run, State.Complete), states);
        assertEquals(List.of("ran job", "complete"), done);

        final IllegalStateException boom = new IllegalStateException("boom");
        done.clear();
        ThreadHandler<String> failing = new ThreadHandler<>("job", h -> { throw boom; },
                h -> done.add("complete"), h -> done.add("error"));
        states = run(failing);
        Thread.sleep(50);
        assertEquals(List.of(State.Prepare, State.Run, State.Exception), states);
        assertEquals(List.of("error"), done);
        // The thrown exception is kept as the handler's error, the very same object, and only the
        // error callback runs, so "complete" is absent.
        assertSame(boom, failing.Error());
    }
}
