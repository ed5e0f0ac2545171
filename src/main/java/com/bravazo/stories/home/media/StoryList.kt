/*
 * Helpers for the home screen's story lists: a fixed picker palette, local file deletion, id
 * stamping, and turning stories into display rows. groupByDay is the main path. Each Story becomes
 * an Engagement tagged by its age relative to now, and these are gathered into
 * EngagementWithSubParts groups, with formatTimeAgo giving each row its age label. attachStories
 * and extractStoryIds reshape repository results for rendering and lookups. None of these
 * functions keep state; the only shared inputs are the application context and the system clock.
 */
package com.bravazo.stories.home.media

import androidx.core.content.ContextCompat
import com.bravazo.stories.R
import com.bravazo.stories.home.db.CompanyWithStories
import com.bravazo.stories.home.db.Engagement
import com.bravazo.stories.home.db.EngagementWithSubParts
import com.bravazo.stories.story_info.dao.StoryInfo
import com.bravazo.stories.story_view.model.CompanyStory
import com.bravazo.stories.story_view.model.Story
import com.bravazo.stories.util.application.StoriesApplication
import com.bravazo.stories.util.helperUtils.Logger
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

/**
 * Resolves twelve color resources to ARGB ints through the application context, so the list order
 * is the order a picker shows them; a new list is built on each call.
 */
fun getPickerColors(): MutableList<Int> {
    var pickerColors = ArrayList<Int>()
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.black))
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.blue_color_picker))
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.brown_color_picker))
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.green_color_picker))
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.orange_color_picker))
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.red_color_picker))
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.red_orange_color_picker))
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.sky_blue_color_picker))
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.violet_color_picker))
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.white))
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.yellow_color_picker))
    pickerColors.add(ContextCompat.getColor(StoriesApplication.applicationContext(),R.color.yellow_green_color_picker))
    return pickerColors
}

/**
 * Does nothing and logs nothing for a null or empty path. Success is logged only when the file
 * existed and delete() returned true. A missing file and a failed delete both log the same failure
 * message, and no error is thrown.
 */
fun deleteFile(path: String?) {
    if (!path.isNullOrEmpty()) {
        val file = File(path)
        if (file.exists() && file.delete()) {
            Logger.log("FragmentTasks", "file Deleted :$path")
        } else {
            Logger.log("FragmentTasks", "file not Deleted :$path")
        }
    }
}

/**
 * onEach changes every element in place and returns the same list, so the caller's StoryInfo
 * objects are the ones altered.
 */
fun assignStoryId(storyId: String, list: List<StoryInfo>): List<StoryInfo> = list.onEach { it.StoryId = storyId }


/**
 * Groups stories into "Today", "Last 3 days" and "Previous" sections; within a section,
 * stories of the same calendar day are collected under one parent entry.
 */
fun groupByDay(stories: List<Story>, profilePic: String?) : MutableList<EngagementWithSubParts> {
    // Only consecutive stories are merged, so the input must already be ordered by time to get one
    // group per day. mainIndex always equals the index of the last group added, which is where
    // same-day stories are appended.
    val composedList = ArrayList<EngagementWithSubParts>()
    var previousDay = ""
    var previousTag = "Today"
    var mainIndex = 0
    stories.indices.forEach {index ->
        val time = stories[index].createdOn
        val currentTime: Date = Date(System.currentTimeMillis())
        val someDateTime = Date(time.toLong())
        val currentDate = Calendar.getInstance()
        currentDate.timeInMillis = currentTime.time
        val someDate = Calendar.getInstance()
        someDate.timeInMillis = someDateTime.time
        currentDate.set(Calendar.HOUR_OF_DAY, 0)
        currentDate.set(Calendar.MINUTE, 0)
        currentDate.set(Calendar.SECOND, 0)
        currentDate.set(Calendar.MILLISECOND, 0)
        someDate.set(Calendar.HOUR_OF_DAY, 0)
        someDate.set(Calendar.MINUTE, 0)
        someDate.set(Calendar.SECOND, 0)
        someDate.set(Calendar.MILLISECOND, 0)
        // Both calendars are cut to local midnight first, so days counts calendar days, not
        // 24-hour spans: a story from 23:50 yesterday seen at 00:10 gives days = 1 although only
        // 20 minutes passed.
        val days: Long =
            TimeUnit.MILLISECONDS
                .toDays((currentDate.timeInMillis - someDate.timeInMillis).absoluteValue)
        // diff is the raw elapsed time, which moves a story out of "Last 3 days" when its calendar
        // distance is 3 but more than 72 hours have passed: created three days back at 08:00 and
        // seen at 10:00 gives days = 3 and a diff of 74 hours, so it lands in "Previous".
        val diff: Long = currentTime.time - someDateTime.time
        val dayTag =
            when {
                days < 1 -> "Today"
                // 259200000 ms = three days
                days in 1..3 && diff < 259200000L -> "Last 3 days"
                else -> "Previous"
            }

        var date = stories[index].createdOn
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(date.toLong())
        // Day of year in the default time zone; compared with previousDay, it decides whether a
        // story starts a new day group.
        val currentDay = calendar.get(Calendar.DAY_OF_YEAR).toString()
        // The first story always opens a group whose parent carries the section tag; the parent
        // object is also the first entry of its own subStories list.
        if(index == 0){
            Logger.log(dayTag,"first Time setting current day " + currentDay)
            val eng = EngagementWithSubParts()
            val engagement = Engagement()
            engagement.claps = stories[index].totalClapCount.toInt()
            engagement.lastUpdated = formatTimeAgo(stories[index].createdOn)
            engagement.viewCount = stories[index].totalViewCount.toInt()
            engagement.dayTag = dayTag
            engagement.profilePic = profilePic
            engagement.uploaded = stories[index].uploadedFlag
            engagement.uploadedStatus = stories[index].uploadStatus
            engagement.id = stories[index].storyId
            engagement.mediaType = stories[index].storyType
            engagement.thumbnail = stories[index].s3Path
            eng.parent = engagement
            val stry = ArrayList<Engagement>()
            stry.add(engagement)
            eng.subStories = stry
            composedList.add(eng)
            previousDay = currentDay
            previousTag = dayTag
        } else {
            // A change of section opens a new group whose parent keeps dayTag, marking it as the
            // first group of that section.
            if(previousTag != dayTag){
                Logger.log(dayTag,"new item due to tag not matching current day " + currentDay)
                mainIndex += 1
                val eng = EngagementWithSubParts()
                val engagement = Engagement()
                engagement.claps = stories[index].totalClapCount.toInt()
                engagement.lastUpdated = formatTimeAgo(stories[index].createdOn)
                engagement.viewCount = stories[index].totalViewCount.toInt()
                engagement.dayTag = dayTag
                engagement.profilePic = profilePic
                engagement.uploaded = stories[index].uploadedFlag
                engagement.uploadedStatus = stories[index].uploadStatus
                engagement.id = stories[index].storyId
                engagement.mediaType = stories[index].storyType
                engagement.thumbnail = stories[index].s3Path
                eng.parent = engagement
                val stry = ArrayList<Engagement>()
                stry.add(engagement)
                eng.subStories = stry
                composedList.add(eng)
                previousTag = dayTag
            }
            else if(previousDay != currentDay){
                Logger.log(previousTag,"new item due to tag not matching current day " + currentDay)
                mainIndex += 1
                val eng = EngagementWithSubParts()
                val engagement = Engagement()
                engagement.claps = stories[index].totalClapCount.toInt()
                engagement.lastUpdated = formatTimeAgo(stories[index].createdOn)
                engagement.viewCount = stories[index].totalViewCount.toInt()
                engagement.dayTag = null
                engagement.profilePic = profilePic
                engagement.uploaded = stories[index].uploadedFlag
                engagement.uploadedStatus = stories[index].uploadStatus
                engagement.id = stories[index].storyId
                engagement.mediaType = stories[index].storyType
                engagement.thumbnail = stories[index].s3Path
                eng.parent = engagement
                val stry = ArrayList<Engagement>()
                stry.add(engagement)
                eng.subStories = stry
                composedList.add(eng)
            }
            else{
                Logger.log(previousTag,"sub item current day " + currentDay)
                val engagement = Engagement()
                engagement.claps = stories[index].totalClapCount.toInt()
                engagement.lastUpdated = formatTimeAgo(stories[index].createdOn)
                engagement.viewCount = stories[index].totalViewCount.toInt()
                engagement.dayTag = dayTag
                engagement.profilePic = profilePic
                engagement.uploaded = stories[index].uploadedFlag
                engagement.uploadedStatus = stories[index].uploadStatus
                engagement.id = stories[index].storyId
                engagement.mediaType = stories[index].storyType
                engagement.thumbnail = stories[index].s3Path
                val eng = composedList[mainIndex]
                val subStories = eng.subStories as MutableList<Engagement>
                subStories.add(engagement)
                eng.subStories = subStories
            }
        }
        // Updated on every pass, so each story is compared with the one just before it.
        previousDay = currentDay
    }
    return composedList;
}

/**
 * time is epoch milliseconds as a string, and toLong throws NumberFormatException for anything
 * else. Every unit is truncated from the same diff: 30 hours gives minutes 1800, hours 30 and days
 * 1, so the result is "1d 6h"; 20 days gives "2w".
 */
fun formatTimeAgo(time: String): String {
    val current = time.toLong()
    val date = Date(current)
    val currDate = Date(System.currentTimeMillis());
    val diff: Long = currDate.time - date.time
    val days = (diff / 86400000L).toInt()
    val hours = (diff / 3600000L).toInt()
    val minutes = (diff / 60000L).toInt()

    if(minutes < 60){
        return ""+minutes+"m"
    }
    else if(hours < 24){
        return ""+hours+"h"
    }
    else if(days < 7){
        return ""+days+"d "+(hours % 24)+"h"
    }
    else{
        return ""+(days/7)+"w"
    }
}

/**
 * Same in-place stamping as assignStoryId, applied to stories.
 */
fun assignCompanyId(companyId: String, list: List<Story>): List<Story> = list.onEach { it.companyId = companyId }

/**
 * Keeps input order and drops entries with no company or no stories. The company object itself
 * receives the story list and is returned.
 */
fun attachStories(list: List<CompanyWithStories>):MutableList<CompanyStory>{
    var renderList = ArrayList<CompanyStory>()
    list.indices.forEach {
        val model  : CompanyWithStories = list[it]
        val stories = model.stories
        val company = model.companyStory
        if(company!==null && stories.isNotEmpty()) {
            company.stories = model.stories
            renderList.add(company)
        }
    }
    return renderList
}

/**
 * Ids come out in input order, with duplicates kept.
 */
fun extractStoryIds(list:List<Story>):MutableList<String> = list.indices.map { list[it].storyId }.toMutableList()
