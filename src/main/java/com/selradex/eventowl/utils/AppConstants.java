/*
 * Shared constants for the app: preference keys, intent extra keys, user-facing messages, request
 * codes, permission arrays, server base URLs, socket event names and JSON field names. Many fields
 * are not final, such as the image paths, position and the socket event names, so they act as
 * process-wide shared state that any class can read or reassign. The three static builders
 * assemble the JSON payloads for the chat event, room creation and sending a message.
 */
package com.selradex.eventowl.utils;

import android.Manifest;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConstants {
	
	/**
	 * Name of the private preferences file that AppPreferenceUtils uses for every setting except
	 * the FCM token.
	 */
	public static final String EVENT_OWL_PREFERENCE                   = "leon_owl_preference";
	/**
	 * Texts shown to the user after a successful action or when form validation fails.
	 */
	public static final String MESSAGE_REGISTER_SUCCESS               = "Registered successfully";
	public static final String UPDATE_PROFILE_SUCCESS                 = "Profile Updated Successfully";
	public static final String ADD_FEED                              = "Feed add successfully";
	public static final String ERROR_MESSAGE_EMAIL_MISMATCH           = "Email and confirm email do not match";
	public static final String ERROR_MESSAGE_PASSWORD_MISMATCH        = "Password and confirm password do not match";
	public static final String ERROR_MESSAGE_EMPTY_FIRST_NAME         = "Please enter first name";
	public static final String ERROR_MESSAGE_EMPTY_LAST_NAME          = "Please enter last name";
	public static final String ERROR_MESSAGE_EMPTY_COMPANY_NAME       = "Please enter school name";
	public static final String ERROR_MESSAGE_EMPTY_EMAIL              = "Please enter email";
	public static final String ERROR_MESSAGE_INVALID_EMAIL            = "Please enter valid email";
	public static final String ERROR_MESSAGE_EMPTY_PASSWORD           = "Please enter password";
	public static final String ERROR_MESSAGE_EMPTY_TITLE_NAME         = "Please enter title name";



	/**
	 * Keys inside the EVENT_OWL_PREFERENCE file for the login flag and the stored user details,
	 * read and written by AppPreferenceUtils.
	 */
	public static final String LOGIN_STATUS               ="loginStatus";
	
	public static final String USER_FULL_NAME             = "user_full_name";
	public static final String USER_ID                    = "user_id";
	public static final String USER_PROFILE_IMAGE         = "user_profile_image";
	public static final String LOGIN_IMAGE_PATH       = "user_login_imagepath";

	/**
	 * These two are preference keys used by AppPreferenceUtils, but they are not final;
	 * reassigning either one changes which key later reads and writes use.
	 */
	public static String User_Login_Email = "user_login_email";
	public static String User_Login_CompanyName = "user_login_company";
	/**
	 * The path fields below start null and hold no value until some code assigns one; they are
	 * shared by the whole process.
	 */
	public static String IMAGE_PATH;
	public static String FeedimgPath_Path;
	public static String UserimgPath_Path;
	public static String AdimgPath_Path;

	public static String Event_resource_Path;
	public static String Attendee_IMAGE_PATH;
	public static String Attendees_IMAGE_PATH;
	public static String SPEAKER_IMAGE_PATH;
	public static String Event_Image_Path;
	public static String Regular_Event_Image_Path;
	public static String PROFILE_Attendees_IMAGE_PATH;
	public static String SPONSOR_IMAGE_PATH;
	public static String Exhibitor_IMAGE_PATH;
	public static String Exhibitor_detail_IMAGE_PATH;
	public static String Speaker_detail_IMAGE_PATH;
	public static String Agendadetail_IMAGE_PATH;
	public static String Agenda_detail_IMAGE_PATH;
	public static String Agenda_detail_Attendee_IMAGE_PATH;
	public static String Sspeaker_IMAGE_PATH;
	public static String FeedCommentimage_Path;
	public static String LEADERBOARD_IMAGE_PATH;


	
	public static final String NO_NAME                    = "No name found...";
	public static final String IMAGE_TYPE                 = "No image type found...";
	/**
	 * Keys and messages for reporting whether the network is available or slow.
	 */
	public static final String IS_CONNECTION_AVAILABLE    = "isConnectionAvailable";
	public static final String IS_CONNECTION_SLOW         = "isConnectionSlow";
	
	public static final String MESSAGE_NETWORK_AVAILABLE      = "Network Available";
	public static final String MESSAGE_NETWORK_SLOW           = "Poor Connection";
	public static final String MESSAGE_NETWORK_NOT_AVAILABLE  = "Network Not Available";
	
	public static final String  LOCAL_NETWORK_RECEIVER = "localNetwokReceiver";  // for receiver

	public static final String IMAGE_DIRECTORY_NAME = "eventOwl";
	public static final String IMAGE_DIRECTORY_NAME1 = "eventOwlpro";

	
	/**
	 * Prompts shown when an image or a message text is required but missing.
	 */
	public static final String	SELECT_IMAGE                          = "Please select image..."; 
	public static final String	TYPE_MSG                          = "Please type message..."; 

	
	/**
	 * Codes for activity results and permission requests; they must stay distinct so a result
	 * callback can tell which request it answers.
	 */
	public static final int		CAMERA_IMAGE_REQUEST                  = 2001;
	public static final int		GALLERY_IMAGE_REQUEST                 = 2002;
	public static final int    PERMISSIONS_REQUEST_CAMERA             =12;
	public static final int    PERMISSIONS_REQUEST_STORAGE            =13;
	public static final int    PERMISSIONS_REQUEST_DOWNLOAD_STORAGE   =14;
	public static final int    PERMISSIONS_REQUEST_WRITE_EXTERNAL     =20;
	
	/**
	 * Keys inside the preferences file for the ids stored by setEId, setSId and setPId.
	 */
	public static final String  E_ID                                  ="eId";
	public static final String	S_ID                                  ="sId";
	public static final String	P_ID                                  ="pId";
	public static final String	LOGIN_DETAILS                         ="login";
	public static final String	EARN_POINT                           ="earn_point";
	public static final String	LEADERBOARD_REFRESH                 ="leaderboard_refresh";

		
	/**
	 * Mutable list positions shared across the process, both starting at 0.
	 */
	public static int position=0;
	public static int userfeedposition=0;

	/**
	 * Numeric identifiers kept as strings; getPId returns AppInnovators ("1137") when no P_ID is
	 * stored.
	 */
	public static final String FHCA = "1513";
	public static final String Chamber = "303";
	public static final String Gulf = "2086";
	public static final String Tuckercenter = "22418";
	public static final String CareerFair = "17431";
	public static final String FBA = "11748";
	public static final String AppInnovators = "1137";
	public static final String AASPA = "1146";
	public static final String LeonWorks = "23191";
	public static final String CareerSource = "22541";
	public static final String Event_owl = "3092";
	public static final String Sterling = "10008";
	public static final String ItemWierd = "19444";
	public static final String HCAF = "17313";
	/**
	 * Fixed addresses of map images and of the survey page.
	 */
	public static final String CareerMAp = "http://app-server.example/uploads/maps/Event_Map.JPG";
	public static final String LeoanMAp = "http://media-host.example/map-page-001.jpg";
	public static final String CareerSurvey = "https://survey-host.example/surveys";
	/**
	 * Non-final keys used to pass content details between screens.
	 */
	public static String Content_url = "Content_url";
	public static String Content_title = "Content_title";

	/**
	 * Keys for intent extras and bundles; AGENDA_ID's value has a double underscore, so any code
	 * that types the literal instead of using the constant must match that spelling.
	 */
	public static final String FEED_ID = "feed_id";

	public static final String EXHIBITOR_ID = "exhibitor_id";
	public static final String EXHIBITOR = "exhibitor";
	public static final String AGENDA_ID = "agenda__id";

	public static final String SPEAKER_ID = "speaker_id";
	public static final String Agenda_Points = "points";
	public static final String Agenda_Survey = "survey";
	public static final String Agenda_Time = "agenda_time";
	public static final String Agenda_Detail = "agenda_detail";
	public static final String SPONSOR_ID = "sponsor_id";
	public static final String SPONSOR = "sponsor";
	public static final String SPEAKER = "speaker";
	public static final String Exhibitor_Detail = "exhibitor_detail";
	public static final String Speaker_Detail = "speaker_detail";
	public static final String Message_Detail = "user_message";
	public static String Event_Detail = "Event_Detail";
	public static String EXTRA_INFO = "EXTRA_INFO";
	public static String ImgPath = "ImgPath";



	/**
	 * The REST and chat base URLs end in a slash so that relative paths can be appended; the
	 * socket URL names the same chat host and port without one.
	 */
	public static final String BASE_URL               = "https://app-server.example:3680/";
	public static final String BASE_URL_CHAT          = "https://app-server.example:8100/";
	public static final String BASE_URL_CHAT_SOCKET   = "https://app-server.example:8100";




	/**
	 * Socket event names and chat JSON field names. SocketIO registers its listeners under
	 * onlineUser and m_userTabTotalChatCount, so a change to those values changes which events
	 * reach it.
	 */
	public static String  m_conntected                          = "m_conntected";
	public static String  onlineUser                          = "onlineUser";
	public static String  m_userTabTotalChatCount                          = "m_userTabTotalChatCount";
	public static String  m_exhibitorTabTotalChatCount                          = "m_exhibitorTabTotalChatCount";
	public static String  m_createroom                          = "m_createroom";
	public static String  m_updateUser                          = "m_updateUser";
	public static String  room_id                          = "room_id";
	public static String  room                          = "room";
	public static String  chatRoom                          = "chatRoom";
	public static String  Chats                          = "Chats";
	public static String  message                      = "message";
	public static String  type                      = "type";
	public static String  media_name                     = "media_name";
	public static String  media_org_name                 = "media_org_name";
	public static String  msg_type                      = "msg_type";
	public static String  access_key                      = "access_key";
	public static String  adduser                         = "adduser";
	public static String  joinRoom                      = "joinRoom";
	public static String  image                      = "image";
	public static String  text                      = "text";
	public static String  thumb_path                      = "thumb_path";
	public static String  updateUserChat                      = "updateUserChat";
	public static String  from_user_id                      = "from_user_id";
	public static String  to_user_id                      = "to_user_id";
	public static String  sendToUserChat                      = "sendToUserChat";

	/**
	 * Permission groups to request at run time; PERMISSIONS_STORAGE and
	 * PERMISSIONS_DOWNLOAD_STORAGE hold the same three permissions.
	 */
	public static String[] PERMISSIONS_CAMERA = new String[] {
			Manifest.permission.CAMERA};

	public static String[] PERMISSIONS_WRITE_EXTERNAL = new String[] {
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	public static String[] PERMISSIONS_WRITE_CAMERA_EXTERNAL = new String[] {
			Manifest.permission.WRITE_EXTERNAL_STORAGE  ,Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
			};

	public static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.MANAGE_DOCUMENTS
	};

	public static String[] PERMISSIONS_DOWNLOAD_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.MANAGE_DOCUMENTS
	};


	/**
	 * Builds {"user_id":..., "event_id":...} with both values as strings; with org.json, a null
	 * argument leaves that key out of the object.
	 */
	public static JSONObject CreateJsonForChatEvent(String user_id,String event_id)
	{
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("user_id", user_id);
			jObj.put("event_id", event_id);
			Log.e("CreateJsonForChatEvent", jObj.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObj;
	}

	/**
	 * Builds the room-creation payload. Several values are written twice under two key spellings:
	 * from_username also as fromUsername, access_key also as key, and the sender id as both
	 * fromUserId and from_user_id.
	 */
	public static JSONObject CreateRoomJson(String access_key,String to_user_id,String to_user_username
	,String to_user_image,String from_user_id,String from_username,String from_user_image
    ,String from_email,String event_id,String company_name)
	{
		Log.e("from_email",from_email);
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("from_username",from_username);
			jObj.put("to_user_username",to_user_username);
			// Ids are parsed to int in the order to_user_id, from_user_id, event_id. Because every
			// Exception is caught, a bad id stops filling the object and returns it partly built.
			// For example, to_user_id "abc" returns an object holding only from_username and
			// to_user_username.
			jObj.put("toUserId", Integer.parseInt(to_user_id));
			jObj.put("from_email",from_email);
			jObj.put("key",access_key);
			jObj.put("fromUsername",from_username);
			jObj.put("from_user_image",from_user_image);
			jObj.put("fromUserId",Integer.parseInt(from_user_id));
			jObj.put("access_key",access_key);
			jObj.put("company_name",company_name);
			// The recipient id goes in twice: as the parsed int under toUserId and as the original
			// string under to_user_id.
			jObj.put("to_user_id",to_user_id);
			jObj.put("event_id",Integer.parseInt(event_id));
			jObj.put("from_user_id",Integer.parseInt(from_user_id));
			jObj.put("to_user_image",to_user_image);


		} catch (Exception e) {
			e.printStackTrace();
		}
		return jObj;
	}

	/**
	 * Builds the payload for sending a chat message. Only JSONException is caught, so a
	 * non-numeric event_id, to_user_id, from_user_id or room_id makes Integer.parseInt throw
	 * NumberFormatException out to the caller.
	 */
	public static JSONObject CreateSendJson(String access_key,String room_id,String to_user_id,String to_user_username
			,String to_user_image,String from_user_id,String from_username,String from_user_image
			,String from_email,String event_id,String message,long time,String msg_type)
	{
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("access_key", access_key);
			jObj.put("event_id", Integer.parseInt(event_id));
			jObj.put("to_user_id", Integer.parseInt(to_user_id));
			jObj.put("to_user_username",to_user_username);
			jObj.put("to_user_image",to_user_image);
			jObj.put("from_user_id", Integer.parseInt(from_user_id));
			jObj.put("from_username",from_username);
			jObj.put("from_user_image",from_user_image);
			jObj.put("from_email",from_email);
			jObj.put("message",message);
			jObj.put("msg_type",msg_type);
			jObj.put("room_id", Integer.parseInt(room_id));
			// The time is stored as a JSON number from the long exactly as passed in, with no unit
			// conversion.
			jObj.put("time",time);

				Log.e("CreateSendJson", jObj.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jObj;
	}


}
