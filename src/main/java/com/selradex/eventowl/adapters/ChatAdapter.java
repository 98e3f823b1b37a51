/*
 * Supplies rows for a chat list from a list of ChatModel messages. Each row is a right-hand bubble
 * when getIsme() is true and a left-hand bubble otherwise. getView inflates the row, fills a
 * ViewHolder and shows either the text part or the image part depending on the message type. It
 * then sets the text, loads the thumbnail through Glide, and makes the image part open the
 * full-screen image screen. The list given to the constructor is kept by reference, so the
 * caller's later changes show up once the list view redraws.
 */
package com.selradex.eventowl.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.selradex.eventowl.R;
import com.selradex.eventowl.activities.FullScreenImage;
import com.selradex.eventowl.models.chat.ChatModel;
import com.selradex.eventowl.typefaces.OwlTypeFaces;
import com.selradex.eventowl.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {
     /**
      * Replaced in the constructor by the caller's own list; getCount and getView read it
      * directly.
      */
     List<ChatModel> chatModel=new ArrayList<>();
    private Context mContext;

    /**
     * Loaded once per adapter; only the regular face is ever applied, to the message text.
     */
    private Typeface monostSemiBold,monostRegular;

    private LayoutInflater myInflater;



    public ChatAdapter(List<ChatModel> chatModel, Context context)
    {
        mContext = context;
        this.chatModel =chatModel;
        myInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        monostSemiBold= OwlTypeFaces.getMontserratSemiBold(this.mContext);
        monostRegular=OwlTypeFaces.getMontserratRegular(this.mContext);
    }
    @Override
    public int getCount() {
        return chatModel.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position number itself rather than the ChatModel stored there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ViewHolder {
        private TextView txt_msg;
        private LinearLayout text_layout,img_layout;
        private ImageView img_msg;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A holder taken from a recycled view is read here, but both branches below replace it, so
        // every call inflates a brand-new row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        }
        // The sender side picks the layout. Both layouts are searched with the same four ids, so
        // each must define txt_msg, text_layout, img_layout and img_msg.
        if(chatModel.get(position).getIsme())
        {
            convertView = myInflater.inflate(R.layout.right_chat_bubble, null);
            holder = new ViewHolder();
            holder.txt_msg = (TextView) convertView.findViewById(R.id.txt_msg);
            holder.text_layout =(LinearLayout) convertView.findViewById(R.id.text_layout) ;
            holder.img_layout=(LinearLayout) convertView.findViewById(R.id.img_layout) ;
            holder.img_msg=(ImageView) convertView.findViewById(R.id.img_msg) ;
            convertView.setTag(holder);
        }
        else
        {
            convertView = myInflater.inflate(R.layout.left_chat_bubble, null);
            holder = new ViewHolder();
            holder.txt_msg = (TextView) convertView.findViewById(R.id.txt_msg);
            holder.text_layout =(LinearLayout) convertView.findViewById(R.id.text_layout) ;
            holder.img_layout=(LinearLayout) convertView.findViewById(R.id.img_layout) ;
            holder.img_msg=(ImageView) convertView.findViewById(R.id.img_msg) ;
            convertView.setTag(holder);
        }

        Log.e("position ",""+position);
        holder.txt_msg.setTypeface(monostRegular);
        // Only a type equal to AppConstants.text, ignoring case, shows the text part; every other
        // type shows the image part instead.
        if(chatModel.get(position).getType().equalsIgnoreCase(AppConstants.text))
        {
              holder.text_layout.setVisibility(View.VISIBLE);
              holder.img_layout.setVisibility(View.GONE);
        }
        else
        {
            holder.text_layout.setVisibility(View.GONE);
            holder.img_layout.setVisibility(View.VISIBLE);

        }
        // Text and thumbnail are both set whatever the type; the hidden part is simply not
        // visible.
        holder.txt_msg.setText(chatModel.get(position).getMessage());
        // A transparent placeholder fills the image while it loads, and bitmaps are decoded with
        // full ARGB colour.
        RequestOptions requestOptions = RequestOptions
                .placeholderOf(android.R.color.transparent)
                .format(DecodeFormat.PREFER_ARGB_8888);
        Glide.with(mContext)
                .setDefaultRequestOptions(requestOptions)
                .asBitmap()
                .load(chatModel.get(position).getThumb_path())
                .into(holder.img_msg);

        // Set again on every bind; the tap starts FullScreenImage with an intent that carries no
        // extras.
        holder.img_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, FullScreenImage.class);
                mContext.startActivity(intent);
            }
        });



         return convertView;
    }
}
