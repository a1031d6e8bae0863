/*
 * Checks that a parsed JSON page of held jobs maps into a ReleaseJobList, with its paging counts,
 * its single job, and that job's id, name, page count, color flag and estimated cost.
 */
package com.rennefen.clientservices.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rennefen.models.job.ReleaseJob;
import com.rennefen.models.job.ReleaseJobList;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Test;

public class JsonToReleaseJobMapperTest {

	@Test
	public void mapsAPageOfHeldJobs() throws Exception {
		String json = "{\"PageCount\":2,\"PageIndex\":1,\"PagedList\":[{\"SecureJobId\":7,\"DocumentName\":\"report.pdf\","
				+ "\"TotalPageCount\":3,\"ReleasesRemaining\":1,\"DateSubmitted\":\"2026-01-02T03:04:05\",\"ColorJob\":true,"
				+ "\"DuplexJob\":false,\"EstCost\":0.3,\"Releasable\":true}]}";
		// The mapper takes a json-simple JSONObject, so the text is parsed first; the cast holds
		// because the top-level value is an object.
		ReleaseJobList list = JsonToReleaseJobMapper.mapToReleaseJobList((JSONObject) new JSONParser().parse(json));

		assertEquals(2, list.getPageCount());
		assertEquals(1, list.getPageIndex());
		assertEquals(1, list.getPagedList().size());
		ReleaseJob job = (ReleaseJob) list.getPagedList().get(0);
		assertEquals(7, job.getSecureJobId());
		assertEquals("report.pdf", job.getDocumentName());
		assertEquals(3, job.getTotalPageCount());
		assertTrue(job.isColorJob());
		// EstCost 0.3 comes back as a float, so it is compared with a small tolerance instead of
		// exactly.
		assertEquals(0.3f, job.getEstimatedCost(), 0.0001f);
	}
}
