/*
 * Checks VideoParams.createParams: from a parsed topic listing holding one article and two short
 * videos, the tapped video opens in a list of only the videos, at its index there. The played
 * entry carries the payload's URL and thumbnail and the like state as changed on the listing item
 * before the call.
 */
package com.drabetro.client.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoParamsTest {

    /**
     * Three items: the article a1 and the short videos v1 and v2; only v2 sets mp, a like count
     * and a thumbnail.
     */
    private static final String CONTENTS = "{\"count\":3,\"name\":\"话题\",\"data\":["
            + "{\"post_id\":\"a1\",\"content_type\":\"article\",\"title\":\"文章\"},"
            + "{\"post_id\":\"v1\",\"content_type\":\"svideo\",\"title\":\"视频一\",\"payload\":{\"url\":\"https://media.example/v1.mp4\"}},"
            + "{\"post_id\":\"v2\",\"content_type\":\"svideo\",\"title\":\"视频二\",\"mp\":true,\"like_count\":4,"
            + "\"payload\":{\"url\":\"https://media.example/v2.mp4\",\"thumb\":\"https://media.example/v2.jpg\"}}]}";

    /**
     * A short video tapped in a list opens the list's short videos at its place, with the like
     * the user gave it in the list.
     */
    @Test
    public void tappedShortVideoOpensAmongTheListsVideosWithItsLiveState() {
        TaskDetailEntity contents = TaskDetailEntity.createTaskDetailEntityFromJson(JSON.parseObject(CONTENTS));
        NewsItemEntity tapped = contents.news.get(2);
        assertEquals(4, tapped.likeCount);
        tapped.isLiked = true;
        // The tapped item is liked in place before the params are built, so the played entry
        // showing isLiked and 5 likes proves createParams reads the item's current fields.
        tapped.likeCount++;

        VideoParams params = VideoParams.createParams(contents.news, tapped);

        assertEquals(2, params.list.size());
        // The article is dropped, so v2, third in the listing, is second among the videos: pos 1.
        assertEquals(1, params.pos);
        assertTrue(params.isMp);
        BlogWorksEntity played = params.list.get(1);
        assertEquals("v2", played.postId);
        assertEquals("视频二", played.title);
        assertEquals("https://media.example/v2.mp4", played.videoUrl);
        assertEquals("https://media.example/v2.jpg", played.videoThumb);
        assertTrue(played.isLiked);
        assertEquals(5, played.likeCount);
    }
}
