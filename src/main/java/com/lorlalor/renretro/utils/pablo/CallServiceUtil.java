/*
 * Requests an outgoing call ticket and follows it until a call can start, reporting each step to
 * CallSer. initCall asks ApiRepository for a ticket and, by status, either polls it every second,
 * hands auto-join data to CallSer, or schedules a new initCall after a server-given delay. A
 * timeout started by initCall removes the ticket and reports everyone busy unless stopTimer runs
 * first. The callbacks share ticketId, autoJoinToken, the connect flag and three Disposables for
 * the timeout, the polling loop and the retry. Socket messages are parsed too, but the matching
 * case only logs.
 */
package com.lorlalor.renretro.utils.pablo;

import android.content.Context;

import com.lorlalor.renretro.model.pablo.FetchTicketResponse;
import com.lorlalor.renretro.model.pablo.PabloEvent;
import com.lorlalor.renretro.model.pablo.RemoveTicket;
import com.lorlalor.renretro.model.pablo.Ticket;
import com.lorlalor.renretro.network.ApiRepository;
import com.lorlalor.renretro.network.ResponseListener;
import com.lorlalor.renretro.utils.Constants;
import com.lorlalor.renretro.utils.Log;
import com.lorlalor.renretro.voip.QBCallManagerKt;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Deprecated
public class CallServiceUtil {
    /**
     * Starts empty and is replaced by the token from a FOUND ticket or a WAIT_FOR_AUTO_CALL poll.
     */
    private String autoJoinToken = "";
    /**
     * Starts empty, so fetchCallTicket does nothing until a CREATED or FOUND response stores an
     * id.
     */
    private String ticketId = "";
    private boolean isCallConnect = false;
    private boolean isCallActive = false;
    /**
     * Pending timeout from startTimer; disposed by stopTimer.
     */
    private Disposable rejectCallTimeoutSubscription;
    /**
     * Repeating one-second poll from startFetcher; disposed by stopFetcher.
     */
    private Disposable fecherGetTicketSubscription;
    /**
     * Pending delayed initCall for RETRY_WITH_TIMEOUT; stopTimer disposes it as well.
     */
    private Disposable retryCallSubscription;
    private ApiRepository apiRepository;
    private Context context;
    private CallSer callSer;

    public CallServiceUtil(ApiRepository apiRepository, Context context, CallSer callSer) {
        this.apiRepository = apiRepository;
        this.context = context;
        this.callSer = callSer;
    }

    /**
     * The timeout starts before the request, so a request that never answers still ends in
     * everyoneBusy. Stopping the fetcher first keeps a retried initCall from running two poll
     * loops.
     */
    public void initCall() {
        startTimer();
        stopFetcher();
        apiRepository.fetchPabloCall(new ResponseListener<Ticket>() {
            @Override
            public void loading(boolean state) {

            }

            @Override
            public void onResponseFailed(int arg0, Throwable error) {
                stopFetcher();
                stopTimer();
                removeTicket();
                callSer.everyoneBusy();
            }

            @Override
            public void onResponseSuccess(Ticket ticket) {
                Log.v("PABLO", "init:" + ticket.toString());
                // Statuses and stages not matched here do nothing, and the timeout keeps running
                // until it fires.
                switch (ticket.getResult().getStatus()) {
                    case "CREATED":
                        callSer.callInit(ticket.toString());
                        // Stored before startFetcher because fetchCallTicket skips polling while
                        // ticketId is empty; the first poll comes one second later.
                        ticketId = ticket.getResult().getTicketId();
                        startFetcher();
                        break;
                    // The connect flag is set for any FOUND stage, but only WAIT_FOR_AUTO_CALL
                    // acts, and the timeout is not stopped here.
                    case "FOUND":
                        isCallActive = false;
                        setCallConnect(true, "fetcher WaitForCall");
                        switch (ticket.getResult().getStage()) {
                            case "WAIT_FOR_AUTO_CALL":
                                callSer.waitCall();
                                String autoJoinToken = ticket.getResult().getTicketMini().getAutoJoinToken();
                                String id = ticket.getResult().getTicketMini().getId();
                                CallServiceUtil.this.autoJoinToken = autoJoinToken;
                                ticketId = id;
                                callSer.autoAccept(autoJoinToken, id);
                                break;
                        }
                        break;
                    // The view goes back to OUTGOING for every FAILED stage; only
                    // RETRY_WITH_TIMEOUT schedules anything.
                    case "FAILED":
                        Log.printPablo("Failed: " + ticket.getResult().getTimeout());
                        callSer.changeViewState(Constants.FragmentState.OUTGOING);
                        switch (ticket.getResult().getStage()) {
                            case "RETRY_WITH_TIMEOUT":
                                // The timeout is in milliseconds: 3000 reruns initCall after three
                                // seconds, and that run starts a fresh timeout.
                                stopFetcher();
                                stopTimer();
                                // Retry the call after the server-provided timeout
                                retryCallSubscription = Observable.timer(ticket.getResult().getTimeout().intValue(), TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(tick -> initCall(), error -> {
                                            Log.v("PABLO", "errors init call");
                                        });
                                break;
                        }
                        break;
                }
            }
        });
    }
    /**
     * Cold observable: each subscription sends one getCallTicket request with the ticketId current
     * at that moment. It emits one onNext per success and never completes.
     */
    Observable<FetchTicketResponse> fetchTicketResponseObservable = Observable.create(emitter -> {
        getCallTicket(ticketId, new ResponseListener<FetchTicketResponse>() {
            @Override
            public void loading(boolean state) {

            }

            @Override
            public void onResponseFailed(int arg0, Throwable error) {
                Log.printPablo("PABLOFail fetcher " + arg0 + " " + error.toString());
                emitter.onError(error);
            }

            @Override
            public void onResponseSuccess(FetchTicketResponse ticket) {
                Log.printPablo(ticket.toString());
                emitter.onNext(ticket);
            }
        });
    });
    /**
     * Cleared by startTimer and set by stopTimer; the timeout action runs only while it is false.
     */
    private boolean isStopTimer = false;
    /**
     * One poll per fetcher tick, with a new subscription each time whose Disposable is not kept.
     */
    private void fetchCallTicket() {
        Log.printPablo("fetchCallTicket");
        if (ticketId != null && !ticketId.isEmpty()) {
            fetchTicketResponseObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<FetchTicketResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(FetchTicketResponse response) {
                            // Other stages, TICKET_CREATED among them, leave polling running for
                            // the next tick.
                            switch (response.getDetails().getStage()) {
                                case "TICKET_CREATED":
                                    break;
                                case "INITIATE_CALL_IMMEDIATELY":
                                    // Stopping the timer and poller before calling keeps later
                                    // ticks from starting a second call and keeps the timeout from
                                    // reporting busy.
                                    stopTimer();
                                    stopFetcher();
                                    Log.printPablo("res: " + response.toString());
                                    calling(response);
                                    break;
                                case "WAIT_FOR_AUTO_CALL":
                                    // Neither the poller nor the timeout is stopped in this case.
                                    setCallConnect(true, "fetchCallTicket, WAIT_FOR_AUTO_CALL");
                                    callSer.waitCall();
                                    String autoJoinToken = response.getTicketX().getAutoJoinToken();
                                    String id = response.getTicketX().getId();
                                    CallServiceUtil.this.autoJoinToken = autoJoinToken;
                                    ticketId = id;
                                    callSer.autoAccept(autoJoinToken, id);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Starts the call with the call data, the user profile and the ticket's token and id. If
     * qbCallStart throws, the ticket is removed and CallSer hears that everyone is busy.
     */
    public void calling(FetchTicketResponse ticketObj) {
        Log.printPablo("calling start" + isCallConnect);
        Log.printPablo("calling");
        Log.printPablo("r: getCall: " + ticketObj.getCall() + " getTicketX: " + ticketObj.getTicketX() + " id: " + ticketObj.getTicketX().getId());
        try {
            callSer.qbCallStart(ticketObj.getCall(), ticketObj.getDetails().getUserProfile(), ticketObj.getTicketX().getAutoJoinToken(), ticketObj.getTicketX().getId());
        } catch (Exception e) {
            Log.printPablo("calling failed: " + e.toString());
            removeTicket();
            callSer.everyoneBusy();
        }
    }

    /**
     * Only logs, and only while the connect flag is false.
     */
    public void callingSocket(PabloEvent ticket) {
        Log.printPablo("calling socket start");
        if (!isCallConnect()) {
            Log.printPablo("calling socket");
        }
    }

    /**
     * Only successes reach the given listener; loading and failure callbacks from the repository
     * are dropped.
     */
    public void getCallTicket(String ticketId, ResponseListener<FetchTicketResponse> ticketResponseListener) {
        Log.printPablo("getCallTicket: " + ticketId);
        apiRepository.getTicket(ticketId, new ResponseListener<FetchTicketResponse>() {
            @Override
            public void loading(boolean state) {

            }

            @Override
            public void onResponseFailed(int arg0, Throwable error) {

            }

            @Override
            public void onResponseSuccess(FetchTicketResponse ticketResponse) {
                Log.v("PABLO", "getTicket " + ticketResponse.toString());
                ticketResponseListener.onResponseSuccess(ticketResponse);

            }
        });
    }

    /**
     * The Jackson node is turned back into text and parsed with Gson into a PabloEvent. Only a
     * callFound event at stage INITIATE_CALL_IMMEDIATELY goes on to callingSocket.
     */
    public void listenToSocket(JsonNode msg) {
        Log.printPablo("messeage: " + msg.toString());
        PabloEvent event = new Gson().fromJson(msg.toString(), PabloEvent.class);
        switch (event.getEventName()) {
            case "callFound":
                switch (event.getEventData().getStage()) {
                    case "INITIATE_CALL_IMMEDIATELY":
                        Log.printPablo("INITIATE_CALL_IMMEDIATELY SOCKET");
                        callingSocket(event);
                        break;
                }
                break;
        }

    }

    public String getAutoJoinToken() {
        return autoJoinToken;
    }

    public String getTicketId() {
        return ticketId;
    }

    /**
     * The call manager rejects the call and stops its outgoing timer first. The flags are then
     * cleared, the view returns to WAITING_CALL and the server ticket is removed, which also stops
     * local polling and timers, before the call is hung up.
     */
    public void finishCallClick(QBCallManagerKt qbCallManager) {
        Log.printPablo("stopCallingUsers + WAITING_CALL");
        qbCallManager.rejectCall();
        qbCallManager.stopOutgoingCallTimer();
        Log.printPablo("stopCallingUsers + WAITING_CALL");
        isCallActive = false;
        setCallConnect(false, "finishCallClick");
        callSer.changeViewState(Constants.FragmentState.WAITING_CALL);
        removeTicket();
        qbCallManager.hangUpCall();
    }

    /**
     * Local polling and timers stop before the request, so no poll tick or timeout fires against a
     * ticket being removed. The server's answer is only logged.
     */
    private void removeTicket() {
        stopFetcher();
        stopTimer();
        apiRepository.removeTicket(new ResponseListener<RemoveTicket>() {
            @Override
            public void loading(boolean state) {

            }

            @Override
            public void onResponseFailed(int arg0, Throwable error) {

            }

            @Override
            public void onResponseSuccess(RemoveTicket ticketResponse) {
                Log.printPablo("removeTicket: " + ticketResponse.getSuccess());
            }
        });
    }

    /**
     * INIT_CALL_TIMEOUT is in seconds; a value of 30 gives 30000 ms. When it fires before
     * stopTimer, it removes the ticket and reports everyone busy.
     */
    private void startTimer() {
        isStopTimer = false;
        rejectCallTimeoutSubscription = Observable.timer(Constants.Pablo.INIT_CALL_TIMEOUT * 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (!isStopTimer) {
                        removeTicket();
                        callSer.everyoneBusy();
                    }
                });
    }

    /**
     * The pending retry is disposed too, so any teardown also cancels a scheduled initCall.
     * isStopTimer is set only if a timeout subscription exists.
     */
    void stopTimer() {
        if (retryCallSubscription != null) {
            retryCallSubscription.dispose();
        }
        if (rejectCallTimeoutSubscription != null) {
            rejectCallTimeoutSubscription.dispose();
            isStopTimer = true;
            Log.printPablo("stopTimer" + rejectCallTimeoutSubscription.isDisposed());
        }
    }

    /**
     * repeat resubscribes to the one-second timer after each emission, so fetchCallTicket runs on
     * the main thread about once a second until stopFetcher.
     */
    public void startFetcher() {
        fecherGetTicketSubscription = Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).repeat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    Log.printPablo("Observer: fecherGetTicket:" + ticketId);
                    fetchCallTicket();
                });
    }

    /**
     * A null or already disposed subscription is skipped, so this can be called when nothing is
     * polling.
     */
    public void stopFetcher() {
        if (fecherGetTicketSubscription != null && !fecherGetTicketSubscription.isDisposed()) {
            fecherGetTicketSubscription.dispose();
        }
    }

    /**
     * Stops polling and the timeout so an incoming call is not followed by everyoneBusy; the
     * server ticket is kept.
     */
    public void onCallReceive() {
        Log.printPablo("onCallReceive");
        stopFetcher();
        stopTimer();
    }

    public boolean isCallConnect() {
        return isCallConnect;
    }

    /**
     * from is used only in the log line.
     */
    public void setCallConnect(boolean state, String from) {
        Log.printPablo("setCallConnect, " + from);
        this.isCallConnect = state;
    }
}
