/*
 * Holds a parsed review response: an error code and message beside a data object. DataBean carries
 * the review's ids, title, HTML body, URL, images, video, author and share texts. VideoDataBean,
 * UserDataBean and AuthorRoleBean nest under it. Flags such as open_comment, is_show_interaction
 * and is_outside_caiji are typed as strings, so any check must compare text rather than a boolean.
 */
package com.privinia.core.detail_dianping.bean;

import com.privinia.core.detail_js.bean.ImgPlatformBean;

import java.util.List;

/**
 * The server's answer for a review: error_code 0 with the review in data.
 */
public class BaskDetailBean {
    public int error_code;
    public String error_msg;
    public DataBean data;

    /**
     * Returns the field as it is, which is null when no data object was set.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String article_id;
        public String channel_id;
        public String article_channel_id;
        public String open_comment;
        public String title;
        /**
         * The review body as HTML. setHtml5_content is DataBean's only setter, so this is the one
         * field that can be replaced after parsing.
         */
        public String html5_content;
        public String article_url;
        /**
         * Plain picture URLs. image_info holds the same kind of content as ImgPlatformBean items,
         * which also carry a video flag, tag and size.
         */
        public List<String> content_img_list;
        public List<ImgPlatformBean> image_info;
        /**
         * Its width and height are primitive ints, so a missing value reads as 0 rather than null.
         */
        public VideoDataBean video_data;
        public String is_show_interaction;
        public String is_outside_caiji;
        public UserDataBean user_data;
        /**
         * These six share fields, together with article_url, use the same names as
         * ShareOnLineBean. ShareOnLineBean also has other_pic_share and share_pyq_title, which
         * this response does not carry.
         */
        public String share_pic;
        public String share_title;
        public String share_title_other;
        public String share_title_separate;
        public String description;
        public String share_wxapp_url;

        public String getArticle_id() {
            return article_id;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public String getArticle_channel_id() {
            return article_channel_id;
        }

        public String getOpen_comment() {
            return open_comment;
        }

        public String getTitle() {
            return title;
        }

        public String getHtml5_content() {
            return html5_content;
        }

        public void setHtml5_content(String html5_content) {
            this.html5_content = html5_content;
        }

        public String getArticle_url() {
            return article_url;
        }

        public List<String> getContent_img_list() {
            return content_img_list;
        }

        public List<ImgPlatformBean> getImage_info() {
            return image_info;
        }

        public VideoDataBean getVideo_data() {
            return video_data;
        }

        public String getIs_show_interaction() {
            return is_show_interaction;
        }

        public String getIs_outside_caiji() {
            return is_outside_caiji;
        }

        public UserDataBean getUser_data() {
            return user_data;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_title_other() {
            return share_title_other;
        }

        public String getShare_title_separate() {
            return share_title_separate;
        }

        public String getDescription() {
            return description;
        }

        public String getShare_wxapp_url() {
            return share_wxapp_url;
        }
    }

    /**
     * The review's video: source, cover picture, tag and pixel size. These match the fields
     * ImgPlatformBean holds as video_url, video_image, tag_info, width and height.
     */
    public static class VideoDataBean {
        public String video_source;
        public String video_image;
        public String tag_info;
        public int video_width;
        public int video_height;

        public String getVideo_source() {
            return video_source;
        }

        public String getVideo_image() {
            return video_image;
        }

        public String getTag_info() {
            return tag_info;
        }

        public int getVideo_width() {
            return video_width;
        }

        public int getVideo_height() {
            return video_height;
        }
    }

    /**
     * The review's author: avatar, nickname, an anonymity flag kept as a string, an id and a
     * nested author role.
     */
    public static class UserDataBean {
        public String avatar;
        public String nickname;
        public String article_anonymous;
        public String user_privinia_id;
        public AuthorRoleBean author_role;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getArticle_anonymous() {
            return article_anonymous;
        }

        public String getUser_privinia_id() {
            return user_privinia_id;
        }

        public AuthorRoleBean getAuthor_role() {
            return author_role;
        }
    }

    public static class AuthorRoleBean {
        public String official_auth_icon;

        public String getOfficial_auth_icon() {
            return official_auth_icon;
        }
    }
}
