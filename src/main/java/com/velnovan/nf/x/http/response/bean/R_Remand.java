/*
 * Stores a reminder (name, content, link and an hasId flag) as an xUtils-mapped row in table
 * R_remand. hasUrl and isNeedCustom turn the raw link and flag strings into booleans for callers.
 */
package com.velnovan.nf.x.http.response.bean;

import com.velnovan.nf.datautil.util.StringUtils;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "R_remand")
public class R_Remand
{
    @Column(name = "hasId")
    private String hasId;
    /**
     * The primary key is not generated and starts at 1, so every instance maps to the same row
     * unless setId changes it.
     */
    @Column(autoGen = false, isId = true, name = "id")
    private int id = 1;
    @Column(name = "reminderContent")
    private String reminderContent;
    @Column(name = "reminderLink")
    private String reminderLink;
    @Column(name = "reminderName")
    private String reminderName;

    public String getHasId()
    {
        return hasId;
    }

    public int getId()
    {
        return id;
    }

    public String getReminderContent()
    {
        return reminderContent;
    }

    public String getReminderLink()
    {
        return reminderLink;
    }

    public String getReminderName()
    {
        return reminderName;
    }

    /**
     * Any non-empty link counts; the link's format is not checked.
     */
    public boolean hasUrl()
    {
        return !StringUtils.isEmptyString(reminderLink);
    }

    public boolean isNeedCustom()
    {
        // True only for exactly "1"; null, empty, "0" or any other text gives false.
        return !StringUtils.isEmptyString(hasId) && "1".equals(hasId);
    }

    public void setHasId(String hasId)
    {
        this.hasId = hasId;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setReminderContent(String reminderContent)
    {
        this.reminderContent = reminderContent;
    }

    public void setReminderLink(String reminderLink)
    {
        this.reminderLink = reminderLink;
    }

    public void setReminderName(String reminderName)
    {
        this.reminderName = reminderName;
    }
}
