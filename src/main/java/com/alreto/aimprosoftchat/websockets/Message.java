package com.alreto.aimprosoftchat.websockets;

import android.util.Log;

import com.alreto.aimprosoftchat.loger.ErrorReportingTool;
import com.alreto.aimprosoftchat.services.AimChatEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Message {

    public static final String HEADER_MESSAGE_ID = "message-id";
    public static final String HEADER_SUBSCRIPTION = "subscription";
    public static final String HEADER_TIMESTAMP = "timestamp";
    public static final String HEADER_DESTINATION = "destination";
    public static final String HEADER_CLIENT_ID = "clientId";
    public static final String HEADER_ACK = "ack";

    private String command;
    private Map<String, String> headers = new HashMap<>();
    private String body;

    public static Message parse(String data) {
        Message result = new Message();
        BufferedReader lnr = null;
        try {
            lnr = new BufferedReader(new StringReader(data));
            result.command = lnr.readLine();

            String headerLine;
            for (headerLine = lnr.readLine(); (headerLine != null) && (headerLine.length() > 0); headerLine = lnr.readLine()) {
                String[] headerTokens = headerLine.split(":", 2);
                String headerName = headerTokens[0];
                if(headerTokens.length>1){
                    String headerValue = headerTokens[1];
                    result.headers.put(headerName.trim(), headerValue.trim());
                }else{
                    ErrorReportingTool.report(new IllegalStateException("Wrong header format: "+headerName));
                }
            }

            if (headerLine == null) {
                return result;
            }

            StringBuilder sb = new StringBuilder();

            // body ends at the null terminator or at the end of the data
            for(int c = lnr.read(); c != 0 && c != -1; c = lnr.read()) {
                sb.append((char)c);
            }

            result.body = sb.toString();

        } catch (IOException ioe) {
            Log.e("STOMP", "parse message fail", ioe);
        }

        return result;
    }

    public static String toRawString(Command command, String[] headers, String body) {
        StringBuilder result = new StringBuilder(command.toString());
        result.append("\n");
        if(headers!=null) {
            for (int i = 0; i + 1 < headers.length; i+=2) {
                result.append(headers[i]);
                result.append(":");
                result.append(headers[i + 1]);
                result.append("\n");
            }
        }
        result.append("\n");
        if (body != null) {
            result.append(body);
        }
        result.append("\u0000");
        return result.toString();
    }

    public static List<Message> parseMessages(String message){
        List<Message> messages = new ArrayList<>();
        if(!message.contains(Command.MESSAGE.toString())||!message.contains(AimChatEvent.EVENT_MARK_READ.getName())){
            messages.add(Message.parse(message));
            return messages;
        }
        String[] splitMessage = message.split("\u0000");
        for(int i=0;i<splitMessage.length;i++){
            // frames of one XHR array arrive joined by the array's "," separators
            String frame = splitMessage[i].replaceFirst("^(\\s|\",\")+", "");
            if(frame.length()>0){
                messages.add(Message.parse(frame));
            }
        }
        return messages;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDestination(){
        return getHeaders().get(HEADER_DESTINATION);
    }

}
