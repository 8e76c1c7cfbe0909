/*
 * JUnit 4 tests of the message sending and evaluator lookup services, checking results for known
 * task, scene and evaluator IDs.
 */
package kd.sihc.soeem.mservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class EvalServicesTest {

    @Test
    public void sendFillsEachTaskMessageFromItsOwnRow() {
        // Task 99 must be left out, and tasks 1 and 2 must get different titles.
        Map<String, Object> messages = new EvalMsgSendService().send(List.of(1L, 2L, 99L), 1001L, "web");
        assertEquals(Set.of("1", "2"), messages.keySet());
        assertEquals(Map.of("op", "NOTICE", "source", "web", "title", "Annual 2026", "deadline", "2026-12-31"), messages.get("1"));
        assertEquals("Peer review Q4", ((Map<?, ?>) messages.get("2")).get("title"));
    }

    @Test
    public void sendWithNoTasksGivesNull() {
        // An empty task list must give null, not an empty map.
        assertNull(new EvalMsgSendService().send(List.of(), 1001L, "web"));
    }

    @Test
    public void evaluatorDepempModelIds() {
        EvalTaskEvaluatorInfoService service = new EvalTaskEvaluatorInfoService();
        assertEquals(7001, service.getEvaluatorDepempModelIds(501L).get("depemp"));
        // Evaluator 7 must give an empty map, not null.
        assertTrue(service.getEvaluatorDepempModelIds(7L).isEmpty());
    }
}
